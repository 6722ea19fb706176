package com.prireria.fannex.timeout.manager;

import com.prireria.fannex.timeout.entity.appstart.AppStart;
import com.prireria.fannex.timeout.entity.appstart.CheckInInfo;
import com.prireria.fannex.timeout.entity.team.Team;

/**
 * Stored user settings. Check-in info is looked up per event id and is written with
 * setEventOnCheckIn.
 */
public interface IPreferenceManager {

    String getToken();

    void setToken(String token);

    AppStart getAppStart();

    void setAppStart(AppStart appStart);

    Team getCurrentTeam();

    void setCurrentTeam(Team team);

    void setEventOnCheckIn(CheckInInfo checkInInfo);

    CheckInInfo getCheckInInfoForEvent(String eventId);

    String getUniqueId();

    boolean isMultiTeamSupport();

    void setMultiTeamSupport(boolean flag);

    /**
     * The Intrasonics token is stored as a JSON string, read and written whole.
     */
    String getIntrasonicsJsonToken();

    void saveIntrasonicsJsonToken(String token);
}
