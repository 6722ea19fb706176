/*
 * View contract that lets a presenter report a received team list, an already chosen team with
 * optional push data that may be null, and the result of a location permission check. It also
 * extends the network state receiver listener, so the same view gets network state callbacks.
 */
package com.prireria.fannex.timeout.ui.mvp.view.splash;

import android.support.annotation.Nullable;

import com.prireria.fannex.timeout.entity.PushInfo;
import com.prireria.fannex.timeout.entity.team.Team;
import com.prireria.fannex.timeout.receiver.INetworkStateReceiver;
import com.prireria.fannex.timeout.ui.mvp.view.base.IView;

import java.util.List;

public interface ISplashView extends IView, INetworkStateReceiver.NetworkStateReceiverListener {

	void onTeamListReceived(List<Team> teamList);
	void onTeamAlreadyChosen(@Nullable PushInfo pushDataFromStart);
	void locationPermission(boolean permissionGranted);
}
