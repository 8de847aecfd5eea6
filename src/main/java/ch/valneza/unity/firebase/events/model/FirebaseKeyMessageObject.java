package ch.valneza.unity.firebase.events.model;

/**
 * A message from Firebase config together with the config key it was read from.
 */
public class FirebaseKeyMessageObject {

  public String key;

  public FirebaseConfigMessage firebaseConfigMessage;
}
