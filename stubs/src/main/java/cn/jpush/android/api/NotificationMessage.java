// Stand-in for JPush (NotificationMessage): a notification of the push service, which never arrives here.
package cn.jpush.android.api;

public class NotificationMessage {
    /** the notification's extras as JSON */
    public String notificationExtras;
}
