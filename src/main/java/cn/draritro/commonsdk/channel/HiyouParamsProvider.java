/*
 * Gives the Hiyou SDK order and role parameters read from the adapter's fields at call time, so
 * the adapter must set them before the SDK asks; the second extension is always null.
 */
package cn.draritro.commonsdk.channel;

import com.hiyou.game.sdk.api.common.DynamicParamsProvider;

class HiyouParamsProvider implements DynamicParamsProvider {
    final HiyouAdapter owner;

    HiyouParamsProvider(HiyouAdapter owner) {
        this.owner = owner;
    }

    @Override
    public String createNewOrderId() {
        return owner.orderId;
    }

    public int getServerId() {
        return owner.serverId;
    }

    public String getRoleName() {
        return owner.roleName;
    }

    public String getExtension1() {
        return owner.extension1;
    }

    public String getExtension2() {
        return null;
    }
}
