/*
 * Stand-in for FilePicker's MediaFile: FilePicker is not served by any registry here. One picked
 * file, handed back to the caller in the result intent.
 */
package com.jaiselrahman.filepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaFile implements Parcelable {

    private final String path;

    public MediaFile(String path) {
        this.path = path;
    }

    protected MediaFile(Parcel in) {
        path = in.readString();
    }

    /** The absolute path of the file on the device. */
    public String getPath() {
        return path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
        @Override
        public MediaFile createFromParcel(Parcel in) {
            return new MediaFile(in);
        }

        @Override
        public MediaFile[] newArray(int size) {
            return new MediaFile[size];
        }
    };
}
