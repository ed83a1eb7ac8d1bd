package cn.draritro.commonsdk.channel;

/**
 * The type of JodoChannel's unused holder field; the class that filled it is not in the tree.
 */
class LoginCallbackListenerHolder {
}
