package cn.draritro.commonsdk.entry;

/**
 * What the game hands to a login or switch-account request; it carries nothing yet.
 */
public class CommonSdkLoginInfo {
}
