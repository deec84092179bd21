/*
 * Holds an environment's name, server URL and default flag, read through getters, and writes them
 * to and reads them from a Parcel in a fixed field order.
 */
package com.brasator.common;

import android.os.Parcel;
import android.os.Parcelable;

public class EnvironmentConfiguration implements Parcelable {
    private String name;
    private String serverUrl;
    private boolean isDefault;

    /**
     * Leaves name and serverUrl null and isDefault false.
     */
    public EnvironmentConfiguration() {
    }

    public EnvironmentConfiguration(String name, String serverUrl, boolean isDefault) {
        this.name = name;
        this.serverUrl = serverUrl;
        this.isDefault = isDefault;
    }

    /**
     * The two-argument form always yields a non-default environment.
     */
    public EnvironmentConfiguration(String name, String serverUrl) {
        this(name, serverUrl, false);
    }

    public boolean isDefault() {
        return isDefault;
    }

    public String getName() {
        return name;
    }

    public String getServerUrl() {
        return serverUrl;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeString(this.serverUrl);
        // The flag is written as a single byte: 1 for true, 0 for false.
        parcel.writeByte(isDefault ? (byte) 1 : 0);
    }

    /**
     * Reads in the same order that writeToParcel writes: name, serverUrl, then the byte. Changing
     * one order without the other scrambles the fields. Any nonzero byte reads as true.
     */
    protected EnvironmentConfiguration(Parcel parcel) {
        this.name = parcel.readString();
        this.serverUrl = parcel.readString();
        this.isDefault = parcel.readByte() != 0;
    }

    public static final Creator<EnvironmentConfiguration> CREATOR = new Creator<EnvironmentConfiguration>() {
        @Override
        public EnvironmentConfiguration createFromParcel(Parcel parcel) {
            return new EnvironmentConfiguration(parcel);
        }

        @Override
        public EnvironmentConfiguration[] newArray(int i) {
            return new EnvironmentConfiguration[i];
        }
    };
}
