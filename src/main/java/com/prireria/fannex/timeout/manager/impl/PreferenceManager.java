/*
 * Keeps session and app data in one private SharedPreferences file and stores entities as Gson
 * JSON strings under keys read from string resources. Team and app start are linked: setting a
 * team drops the stored app start, and getAppStart returns one only when its uid matches the
 * current team. Check-in records are kept as one JSON list searched by event id, and every write
 * goes through apply, so it is asynchronous.
 */
package com.prireria.fannex.timeout.manager.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.appstart.AppStart;
import com.prireria.fannex.timeout.entity.appstart.CheckInInfo;
import com.prireria.fannex.timeout.entity.team.Team;
import com.prireria.fannex.timeout.manager.IPreferenceManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Preference Manager for handling the cache in shared preferences.
 */
public class PreferenceManager implements IPreferenceManager {

    private final SharedPreferences sharedPreferences;
    private final Gson gson;
    private String currentTeamKey;
    private String accessTokenKey;
    private String sessionIdKey;
    private String appStartKey;
    private String multiTeamSupportKey;
    private String checkInInfoKey;
    private String intrasonicsTokenKey;

    public PreferenceManager(Context context, Gson gson) {
        this.gson = gson;
        // The file name and every key come from resources, so changing one of those strings leaves
        // values stored under the old name unreachable.
        this.sharedPreferences = context.getSharedPreferences(context.getString(R.string.fannex_preferences_name),
                Context.MODE_PRIVATE);
        accessTokenKey = context.getString(R.string.fannex_access_token_key);
        currentTeamKey = context.getString(R.string.fannex_current_team_key);
        sessionIdKey = context.getString(R.string.fannex_session_id_key);
        appStartKey = context.getString(R.string.fannex_app_start_key);
        multiTeamSupportKey = context.getString(R.string.fannex_multi_team_support_key);
        checkInInfoKey = context.getString(R.string.fannex_checkInInfo_key);
        intrasonicsTokenKey = context.getString(R.string.fannex_intrasonics_token_key);
    }

    @Override
    public String getToken() {
        return sharedPreferences.getString(accessTokenKey, null);
    }

    @Override
    public void setToken(String token) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A null token makes putString remove the entry, so getToken then returns null.
        editor.putString(accessTokenKey, token);
        editor.apply();
    }

    @Override
    public Team getCurrentTeam() {
        return fromJsonToEntity(sharedPreferences.getString(currentTeamKey, null), Team.class);
    }

    @Override
    public void setCurrentTeam(Team currentTeam) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(currentTeamKey, entityToJson(currentTeam));
        // Removing the app start keeps data fetched for the previous team from being returned
        // after a switch.
        editor.remove(appStartKey);
        editor.apply();
    }

    @Override
    public boolean isMultiTeamSupport() {
        return sharedPreferences.getBoolean(multiTeamSupportKey, false);
    }

    @Override
    public void setMultiTeamSupport(boolean multiTeamSupport) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(multiTeamSupportKey, multiTeamSupport);
        editor.apply();
    }

    @Override
    public String getUniqueId() {
        // The id is created on the first read and reused afterwards; apply writes it
        // asynchronously, but the value is returned at once and later reads in the same process
        // see it.
        String uniqueId = sharedPreferences.getString(sessionIdKey, null);

        if (uniqueId == null) {
            uniqueId = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(sessionIdKey, uniqueId);
            editor.apply();
        }

        return uniqueId;
    }

    @Override
    @Nullable
    public AppStart getAppStart() {
        AppStart appStart = fromJsonToEntity(sharedPreferences.getString(appStartKey, null), AppStart.class);
        Team team = getCurrentTeam();
        // Returns the stored app start only for the current team: a stored uid of team A while
        // team B is current gives null. The team is dereferenced whenever an app start exists, so
        // one must be stored by then.
        return appStart != null && team.getUid().equals(appStart.getUid()) ? appStart : null;
    }

    @Override
    public void setAppStart(AppStart appStart) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(appStartKey, entityToJson(appStart));
        editor.apply();
    }

    @Override
    public CheckInInfo getCheckInInfoForEvent(String eventId) {
        // The anonymous TypeToken subclass keeps the List<CheckInInfo> element type, which Gson
        // needs to build CheckInInfo objects rather than generic maps.
        Type checkInInfoList = new TypeToken<List<CheckInInfo>>(){}.getType();
        List<CheckInInfo> checkInInfos = fromJsonToEntity(sharedPreferences.getString(checkInInfoKey, null),
                checkInInfoList);
        if (checkInInfos != null && !checkInInfos.isEmpty()) {
            // The first entry whose event id equals eventId wins; a missing list, an empty list or
            // no match gives null.
            Optional<CheckInInfo> checkInInfo = Stream.of(checkInInfos).filter(checkInInfo1 ->
                    checkInInfo1.getEventID().equals(eventId)).findFirst();
            if (checkInInfo.isPresent()) {
                return checkInInfo.get();
            }
        }
        return null;
    }

    @Override
    public void setEventOnCheckIn(CheckInInfo checkInInfo) {
        List<CheckInInfo> checkInInfos = getCheckInInfoList();
        if (checkInInfos == null)
            checkInInfos = new ArrayList<>();
        // contains and remove use CheckInInfo.equals, so one equal entry is dropped and the new
        // one is appended, which leaves it last in the stored list.
        if (checkInInfos.contains(checkInInfo)) {
            checkInInfos.remove(checkInInfo);
        }
        checkInInfos.add(checkInInfo);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The whole list is rewritten on every check-in and is never pruned here, so it grows with
        // each entry that equals no stored one.
        editor.putString(checkInInfoKey, entityToJson(checkInInfos));
        editor.apply();
    }

    @Override
    public void saveIntrasonicsJsonToken(String intrasonicsJSON) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(intrasonicsTokenKey, intrasonicsJSON);
        editor.apply();
    }

    @Nullable
    @Override
    public String getIntrasonicsJsonToken() {
        return sharedPreferences.getString(intrasonicsTokenKey, null);
    }

    @Nullable
    private List<CheckInInfo> getCheckInInfoList() {
        Type checkInInfoList = new TypeToken<List<CheckInInfo>>(){}.getType();
        return fromJsonToEntity(sharedPreferences.getString(checkInInfoKey, null),
                checkInInfoList);
    }

    @NonNull
    private <T> String entityToJson(T entity) {
        return gson.toJson(entity);
    }

    /**
     * Overload for plain classes; a missing key (null json) gives null without calling Gson.
     */
    @Nullable
    private <T> T fromJsonToEntity(@Nullable String json, Class<T> entityClass) {
        return json == null ? null : gson.fromJson(json, entityClass);
    }

    /**
     * Overload that takes a reflected Type, used for generic lists built with TypeToken.
     */
    @Nullable
    private <T> T fromJsonToEntity(@Nullable String json, Type entity) {
        return json == null ? null : gson.fromJson(json, entity);
    }
}
