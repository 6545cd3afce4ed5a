/*
 * Stand-in for FilePicker's Configurations: FilePicker is not served by any registry here. What
 * the caller asks the picker for. The stand-in picker honours showImages and skipZeroSizeFiles;
 * the other options have nothing to act on there (no videos are listed, one tap picks one file,
 * there is no camera, and files are read directly), so their setters keep nothing.
 */
package com.jaiselrahman.filepicker.config;

import android.os.Parcel;
import android.os.Parcelable;

public class Configurations implements Parcelable {

    private final boolean showImages;
    private final boolean skipZeroSizeFiles;

    private Configurations(Builder builder) {
        showImages = builder.showImages;
        skipZeroSizeFiles = builder.skipZeroSizeFiles;
    }

    protected Configurations(Parcel in) {
        showImages = in.readByte() != 0;
        skipZeroSizeFiles = in.readByte() != 0;
    }

    public boolean isShowImages() {
        return showImages;
    }

    public boolean isSkipZeroSizeFiles() {
        return skipZeroSizeFiles;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (showImages ? 1 : 0));
        dest.writeByte((byte) (skipZeroSizeFiles ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Configurations> CREATOR = new Creator<Configurations>() {
        @Override
        public Configurations createFromParcel(Parcel in) {
            return new Configurations(in);
        }

        @Override
        public Configurations[] newArray(int size) {
            return new Configurations[size];
        }
    };

    public static class Builder {
        private boolean showImages = true;
        private boolean skipZeroSizeFiles;

        public Builder setCheckPermission(boolean checkPermission) {
            return this;
        }

        public Builder setShowImages(boolean showImages) {
            this.showImages = showImages;
            return this;
        }

        public Builder setShowVideos(boolean showVideos) {
            return this;
        }

        public Builder enableImageCapture(boolean imageCapture) {
            return this;
        }

        public Builder setMaxSelection(int maxSelection) {
            return this;
        }

        public Builder setSkipZeroSizeFiles(boolean skipZeroSizeFiles) {
            this.skipZeroSizeFiles = skipZeroSizeFiles;
            return this;
        }

        public Configurations build() {
            return new Configurations(this);
        }
    }
}
