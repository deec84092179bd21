/*
 * Mutable request holder: callers set the id and the changed ParkingInProgress through the setters
 * before sending, and both stay null until then. The getters return the stored references as they
 * are.
 */
package com.brasator.api.request;

import com.brasator.api.BusinessContext;
import com.brasator.api.response.ParkingInProgress;

/**
 * Sends the whole changed parking in progress; the id goes in the path.
 */
public class UpdateParkingInProgressRequest extends BaseRequest<BusinessContext> {

    private String id;

    private ParkingInProgress updatedParkingInProgress;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ParkingInProgress getUpdatedParkingInProgress() {
        return updatedParkingInProgress;
    }

    public void setUpdatedParkingInProgress(ParkingInProgress updatedParkingInProgress) {
        this.updatedParkingInProgress = updatedParkingInProgress;
    }
}
