/*
 * Plain holder for the texts and background of a subscription onboarding screen, with public
 * mutable fields and no validation.
 */
package ch.valneza.unity.inapp.model;

public class AboOnBoardingScreenModel {

    public String title;
    public String text;
    public String buyButtonTitle;
    public String closeButtonTitle;
    public String background;
    public String date;

    @Override
    public String toString() {
        // Null fields print as the text null between quotes, not as an empty string.
        return "AboOnBoardingScreenModel{" +
                "title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", buyButtonTitle='" + buyButtonTitle + '\'' +
                ", closeButtonTitle='" + closeButtonTitle + '\'' +
                ", background='" + background + '\'' +
                ", date='" + date + '\'' +
                '}';
    }
}
