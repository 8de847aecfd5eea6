/*
 * Plain mutable holder for the texts of a location prompt and an int status that is meant to take
 * one of the FRESH, DISABLED or ENABLED constants.
 */
package ch.valneza.unity.location.prompt.model;

public class LocationPromptModel {
  public static final int FRESH = 1;
  public static final int DISABLED = 2;
  public static final int ENABLED = 3;

  /**
   * Nothing checks this against the three constants, so any int passed to the constructor is kept
   * as given.
   */
  public int status;
  public String descriptionText;
  public String actionButtonText;
  public String closeButtonText;

  public LocationPromptModel(String descriptionText, String actionButtonText,
                             String closeButtonText, int status) {
    this.descriptionText = descriptionText;
    this.actionButtonText = actionButtonText;
    this.closeButtonText = closeButtonText;
    this.status = status;
  }
}
