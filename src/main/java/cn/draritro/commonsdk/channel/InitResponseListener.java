/*
 * Adapts the channel SDK's generic response callback to the shared init callback. onResponse casts
 * the payload to String and passes it to onInitResult, which reports code 200 to initOnFinish as 0
 * and code 201 as -1, and ignores any other code.
 */
package cn.draritro.commonsdk.channel;

import com.qmzs.sdk.iface.IResponse;

/**
 * 初始化结果信息回调
 */
class InitResponseListener implements IResponse {

    final QmzsSdk qmzsSdk;

    InitResponseListener(QmzsSdk qmzsSdk) {
        this.qmzsSdk = qmzsSdk;
    }

    /**
     * 初始化结果
     * 
     * @param resultCode
     *            错误码 初始化成功：200 初始化失败，获取参数失败：201
     * @param msg
     *            提示信息
     * @param extend
     *            扩展字段
     */
    public void onInitResult(int resultCode, String msg, String extend) {

        System.out.println("msg:" + msg);
        switch (resultCode) {
        case 200:// 初始化成功
            qmzsSdk.callBack.initOnFinish("初始化成功", 0);
            break;
        case 201:// 初始化失败
            qmzsSdk.callBack.initOnFinish("初始化失败,获取参数失败", -1);
            break;
        default:
            break;
        }

    }

	@Override
	public void onResponse(int type, String msg, Object data) {
		// The cast expects a String or null payload; any other type throws ClassCastException
		// before the result is mapped.
		onInitResult(type, msg, (String) data);
	}

}
