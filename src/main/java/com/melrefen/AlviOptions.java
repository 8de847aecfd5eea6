package com.melrefen;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds configuration data for {@link Alvi}. These are setup in {@link
 * Alvi#enable(Context, AlviOptions)}.
 */
public final class AlviOptions implements Parcelable {

  public static final Parcelable.Creator<AlviOptions> CREATOR =
      new Parcelable.Creator<AlviOptions>() {
        @Override
        public AlviOptions createFromParcel(Parcel source) {
          return new AlviOptions(source);
        }

        @Override
        public AlviOptions[] newArray(int size) {
          return new AlviOptions[size];
        }
      };

  // View config
  public final int backgroundColor;

  public final int textColor;
  public final int textSize;

  private AlviOptions(Builder builder) {
    this.backgroundColor = builder.backgroundColor;
    this.textColor = builder.textColor;
    this.textSize = builder.textSize;
  }

  /**
   * Field read order must match writeToParcel exactly.
   */
  private AlviOptions(Parcel parcel) {
    this.backgroundColor = parcel.readInt();
    this.textColor = parcel.readInt();
    this.textSize = parcel.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.backgroundColor);
    dest.writeInt(this.textColor);
    dest.writeInt(this.textSize);
  }

  private static void ensurePositiveInt(int i, String errorMessage) {
    if (i <= 0) {
      throw new IllegalArgumentException(errorMessage);
    }
  }

  public static class Builder {
    /**
     * 0xD9 alpha is about 85% opacity.
     */
    private int backgroundColor = Color.parseColor("#D9d6d6d6"); // semi transparent grey
    private int textColor = Color.BLACK;
    private int textSize = 15;

    /**
     * Setup the background color.
     *
     * @param color resolved color for background color
     * @return the same Builder instance (for chaining calls)
     */
    public Builder backgroundColor(int color) {
      this.backgroundColor = color;
      return this;
    }

    public AlviOptions build() {
      return new AlviOptions(this);
    }

    /**
     * Setup the text color.
     *
     * @param color resolved color for text color
     * @return the same Builder instance (for chaining calls)
     */
    public Builder textColor(int color) {
      this.textColor = color;
      return this;
    }
    /**
     * Setup the text size.
     *
     * @param size must be > 0
     * @return the same Builder instance (for chaining calls)
     */
    public Builder textSize(int size) {
      // Throws immediately on 0 or negative sizes rather than at build time.
      ensurePositiveInt(size, "text size must be > 0");
      this.textSize = size;
      return this;
    }

    /**
     * Accepts a file logger state but does not store it.
     *
     * @param isEnabled ignored
     * @return the same Builder instance (for chaining calls)
     */
    public Builder setFileLoggerState(boolean isEnabled) {
      return this;
    }
  }
}
