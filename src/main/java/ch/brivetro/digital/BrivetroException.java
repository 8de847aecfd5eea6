/*
 * Unchecked SDK exception whose toString returns only the message, and whose varargs constructor
 * formats that message with Locale.US.
 */
package ch.brivetro.digital;

import java.util.Locale;

/**
 * Exception thrown by the SDK.
 */
public class BrivetroException extends RuntimeException{

  public BrivetroException(String error) {
    super(error);
  }

  public BrivetroException(String format, Object... args) {
    this(String.format(Locale.US, format, args));
  }

  public BrivetroException(String error, Throwable throwable) {
    super(error, throwable);
  }

  public BrivetroException(Throwable throwable) {
    super(throwable);
  }

  public BrivetroException(){
    super();
  }

  @Override
  public String toString() {
    return getMessage();
  }
}
