/*
 * Turns an incoming push payload into a single local notification. The payload is shown only when
 * its fnx field is 1 and its id is numeric. Its actionType picks the screen to open. Tapping the
 * notification starts SplashActivity with a PushInfo that holds the team and that route. Because
 * every notification is posted under the same id, each new push replaces the one before it.
 */
package com.prireria.fannex.timeout.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import com.prireria.fannex.timeout.Fannex;
import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.PushInfo;
import com.prireria.fannex.timeout.entity.team.Team;
import com.prireria.fannex.timeout.ui.activity.root.Route;
import com.prireria.fannex.timeout.ui.activity.splash.SplashActivity;

import rx_fcm.Message;

public class Notification {

	public static void create(Context context, Message message) {
		createNotification(context, message);
	}

	/**
	 * Create local notification
	 *
	 * @param context
	 * @param message
	 */
	private static void createNotification(Context context, Message message) {
		final Bundle bundle = message.payload();
		String text = bundle.getString("text");
		bundle.getString("badge");
		String actionType = bundle.getString("actionType");
		String actionValue = bundle.getString("actionValue");
		Long actionId = null;
		try {
			// A missing actionValue also throws NumberFormatException here, so actionId stays null
			// both when the value is absent and when it is not a number. The deal, alert and
			// gamenote routes then get null.
			actionId = Long.valueOf(actionValue);
		} catch (NumberFormatException e) {
			actionId = null;
		}
		// Only the text "true", in any letter case, turns sound on. A missing or other value gives
		// false.
		Boolean sound = Boolean.valueOf(bundle.getString("sound"));
		String fnx = bundle.getString("fnx");
		String id = bundle.getString("id");
		String client = bundle.getString("client");
		Integer iconNotification = Fannex.getFannex().getIconForNotificationRes();

		// Only pushes with fnx equal to 1 and a numeric id are shown; any other push is skipped.
		Long teamId;
		try {
			// For example, fnx "1" or "01" passes, "2" returns, and "x" or a missing id throws
			// NumberFormatException, which is caught below.
			if (fnx == null || Integer.valueOf(fnx) != 1)
				return;
			teamId = Long.valueOf(id);
		} catch (NumberFormatException e) {
			return;
		}

		// Falls back to the bundled push icon when the app supplies none. The same resource is
		// then decoded as the large icon.
		if (iconNotification == null)
			iconNotification = R.drawable.fannex_push_icon;

		Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), iconNotification);

		Route nav;
		// Switching on a null String would throw, so a null actionType goes straight to the
		// dashboard, the same as an unknown one.
		if (actionType != null)
			switch (actionType) {
				case "deal":
					nav = new Route.DealRoute(actionId);
					break;
				case "alert":
					nav = new Route.AlertsRoute(actionId);
					break;
				case "gamenote":
					nav = new Route.GameNoteRoute(actionId);
					break;
				case "fanpic":
					nav = new Route.FanPicRoute();
					break;
				case "checkin":
					nav = new Route.CheckInRoute();
					break;
				case "5050":
					nav = new Route.FiftyFiftyRoute();
					break;
				case "schedule":
					nav = new Route.ScheduleRoute();
					break;
				case "game":
					nav = new Route.GameRoute();
					break;
				case "standing":
					nav = new Route.StandingsRoute();
					break;
				case "linechart":
					nav = new Route.LineCharRoute();
					break;
				case "map":
					nav = new Route.MapRoute();
					break;
				case "about":
					nav = new Route.AboutRoute();
					break;
				default:
					nav = new Route.DashboardRoute();
					break;
			}
		else
			nav = new Route.DashboardRoute();

			Intent intent = new Intent(context, SplashActivity.class);
			// The team is built only from the push id and client name; its other two fields are
			// left null.
			intent.putExtra("PUSH_INFO_KEY", new PushInfo(new Team(teamId, client, null, null), nav));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

			// With request code 0 and FLAG_UPDATE_CURRENT, a matching pending intent is reused and
			// its extras are replaced by this push's PushInfo.
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

			NotificationCompat.Builder mBuilder =
					new NotificationCompat.Builder(context)
					                      .setContentTitle(context.getString(R.string.app_name))
					                      .setContentText(text)
					                      .setContentIntent(pendingIntent)
					                      .setSmallIcon(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.fannex_ic_notification : iconNotification)
					                      .setLargeIcon(largeIcon)
					                      .setAutoCancel(true); // clear notification after click

			if (sound)
				mBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
			NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// The fixed id 1 makes each push overwrite the notification already shown.
			mNotifyMgr.notify(1, mBuilder.build());
	}
}
