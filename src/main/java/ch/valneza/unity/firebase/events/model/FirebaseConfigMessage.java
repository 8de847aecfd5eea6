package ch.valneza.unity.firebase.events.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Model of a message parsed from a Firebase config JSON value.
 */
public class FirebaseConfigMessage {

  /**
   * Custom URL opened by the button.
   */
  @SerializedName("button_custom_url") public String buttonCustomUrl;

  /**
   * Label of the button.
   */
  @SerializedName("button_label") public String buttonLabel;

  /**
   * Numeric limits such as max_impressions and min_frequency arrive as strings and must be parsed
   * before use.
   */
  @SerializedName("firebase_in_app_trigger") public String firebaseInAppTrigger;

  @SerializedName("max_impressions") public String maxImpressions;

  @SerializedName("min_frequency") public String minFrequency;

  public String negativeButton;

  public String predicate;

  /**
   * Minimum supported Android API version for this message.
   */
  public Integer minAndroidAPI;

  public String type;

  public String blocking;

  public String appUpdate;

  public String text;

  public String message;
  public String title;

  /**
   * Null when the JSON has no supportedEvents array; it is not an empty list.
   */
  public ArrayList<String> supportedEvents;
}
