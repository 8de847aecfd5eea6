/*
 * Serializable user record filled from the JSON keys display_name, email, first_name, last_name
 * and user_id.
 */
package ch.valneza.unity.disco.base.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserProfile implements Serializable {

    public static final long serialVersionUID = 1L;

    @SerializedName("display_name")
    public String displayName;

    public String email;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("user_id")
    public String userId;

    /**
     * Returns displayName if it is non-empty. Otherwise it returns firstName and lastName joined
     * by one space when either is non-empty, and otherwise the email.
     */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(displayName)) {
            return displayName;
        } else if (!TextUtils.isEmpty(firstName) || !TextUtils.isEmpty(lastName)) {
            return firstName + " " + lastName;
        } else {
            return email;
        }
    }

}
