// Stand-in for JPush (CmdMessage): a message of the push service, which never arrives here.
package cn.jpush.android.api;

public class CmdMessage {
}
