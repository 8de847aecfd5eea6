/*
 * Static logging helper over android.util.Log. Every public method passes one gate, the debug
 * flag, and then either prints an object (a throwable as its full stack trace) or formats a
 * message with String.format. In debug mode each line's tag is built from a stack frame at a fixed
 * depth, giving the class, method and line; when the flag is off nothing is printed at all. The
 * level given to each method only selects the Log priority and never affects whether the line is
 * printed.
 */
package ch.valneza.unity.disco.base.misc.helpers;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.Set;

public class L
{

    /**
     * Gates all output; null counts as enabled, see isDebug.
     */
    private static Boolean _debug = false;
    /**
     * Used as the tag only when getTag is asked for a tag without stack data.
     */
    private static String _tag;

    private static final String TAG = "";

    private static final int ERROR = Log.ERROR;
    private static final int WARN = Log.WARN;
    private static final int DEBUG = Log.DEBUG;
    private static final int VERBOSE = Log.VERBOSE;
    private static final int ASSERT = Log.ASSERT;
    private static final int INFO = Log.INFO;


    public static void v(Object msg){
        if(shouldLog(VERBOSE))
            log(VERBOSE, msg);
    }


    public static void w(Object msg){
        if(shouldLog(WARN))
            log(WARN, msg);
    }


    public static void d(String msg){
        if(shouldLog(DEBUG))
            log(DEBUG, msg);
    }

    /**
     * The tag argument is handed on, but the printed tag still comes from getTag.
     */
    public static void d(String tag, String msg, Object... args){
        if(shouldLog(DEBUG))
            log(DEBUG, tag, msg, args);
    }

    public static void d(String msg, Object... args){
        if(shouldLog(DEBUG))
            log(DEBUG, msg, args);
    }

    public static void e(String msg, Object... args){
        if(shouldLog(ERROR))
            log(ERROR, msg, args);
    }


    public static void i(Object msg){
        if(shouldLog(INFO)){
            log(INFO, msg);
        }
    }


    public static void e(Object msg){
        if(shouldLog(ERROR))
            log(ERROR, msg);
    }


    public static void wtf(Object msg){
        if(shouldLog(ASSERT))
            log(ASSERT, msg);
    }


    public static void i(String msg, Object... args){
        if(shouldLog(INFO))
            log(INFO, msg, args);
    }


    public static void v(String msg, Object... args){
        if(shouldLog(VERBOSE))
            log(VERBOSE, msg, args);
    }


    public static void w(String msg, Object... args){
        if(shouldLog(WARN))
            log(WARN, msg, args);
    }


    public static void wtf(String msg, Object... args){
        if(shouldLog(ASSERT))
            log(ASSERT, msg, args);
    }


    public static void wtf(){
        if(shouldLog(ASSERT))
            log(ASSERT, "WTF");
    }





    /**
     * Puts the object between two banner lines above and two below at error level so it stands out
     * in logcat.
     */
    public static void check(Object o){
        if(shouldLog(ERROR)){
            log(ERROR, "+++++++++++++++++++++++++++++++++++++");
            log(ERROR, "+++++++++++++++++++++++++++++++++++++");
            log(ERROR, o);
            log(ERROR, "+++++++++++++++++++++++++++++++++++++");
            log(ERROR, "+++++++++++++++++++++++++++++++++++++");
        }
    }

    /**
     * Logs each extra as [key=value] between start and end markers, then the data URI if there is
     * one; a null intent is reported through check instead.
     */
    public static void dumpIntent(Intent intent) {
        if (intent == null) {
            check("dump intent is null");
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            Iterator<String> it = keys.iterator();

            e("Dumping Intent start");
            while (it.hasNext()) {
                String key = it.next();
                e("[" + key + "=" + bundle.get(key) + "]");
            }

            e("Dumping Intent end");
        }

        if (intent.getData() != null) {
            e("data: " + intent.getData());
        }

    }

    /**
     * Logs every frame of the current thread's stack; holding the class lock keeps the frames of
     * two concurrent calls of this method in separate blocks.
     */
    public static void printCurrentStackTrace(){

        StackTraceElement[] elements = Thread.currentThread().getStackTrace();

        synchronized (L.class){

            for(StackTraceElement element : elements) {
                e(element.getFileName() + " line:" + element.getLineNumber() + " method: " + element
                        .getMethodName());
            }
        }
    }

    /**
     * Logs at most the first five frames, and the first of these are the stack-capturing calls and
     * this method itself.
     */
    public static void printShortStackTrace(){

        StackTraceElement[] elements = Thread.currentThread().getStackTrace();

        int max = 5;
        int i = 0;
        for(StackTraceElement element : elements) {

            if(i < max){

                e(element.getFileName() + " line:" + element.getLineNumber() + " method: " + element.getMethodName());
            }else{
                break;
            }
            i++;
        }
    }


    /**
     * Prints to standard error, and only in debug mode.
     */
    public static void printStackTrace(Throwable throwable) {

        if (isDebug()) {
            throwable.printStackTrace();
        }
    }

    /**
     * The level is not checked; every level passes or fails together on the debug flag.
     */
    private static boolean shouldLog(final int level) {
        return shouldLog();
    }

    private static boolean shouldLog() {
        return isDebug();
    }

    private static boolean isDebug() {
        // A null flag is treated as enabled.
        return _debug != null ? _debug : true;
    }

    /**
     * A throwable becomes its printed stack trace; any other object goes through String.valueOf,
     * so null prints as null, and text that Strings.isEmpty accepts is replaced by a pair of quote
     * marks so the line is not blank.
     */
    private static void log(final int logLevel, Object msg) {

        String message;
        if (msg instanceof Throwable) {
            StringWriter errorTrace = new StringWriter();
            ((Throwable) msg).printStackTrace(new PrintWriter(errorTrace));
            message = errorTrace.toString();
        } else {
            message = String.valueOf(msg);
            if (Strings.isEmpty(message)) {
                message = "\"\"";
            }
        }

        Log.println(logLevel, getTag(isDebug()), message);
    }

    private static void log(final int logLevel, final String msgStr, Object... args) {

        log(logLevel, getTag(isDebug()), msgStr, args);
    }

    /**
     * The tag parameter is not used; the tag is computed again. A bad format string or an argument
     * mismatch is caught, and the exception itself is logged at error level in place of the
     * message.
     */
    private static void log(final int logLevel, final String tag, final String msgStr, Object... args){
        try {
            final String message = String.format(msgStr, args);
            Log.println(logLevel, getTag(isDebug()), message);

        } catch (Exception e) {
            e(e);
        }
    }

    /**
     * Builds a tag such as MainActivity.onCreate():42 from the frame at depth five, or falls back
     * to _tag and then to the empty TAG.
     */
    private static String getTag(boolean withStack) {

        if (withStack) {
            // frame of the code that called the public logging method
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[5];
            String classname = stackTraceElement.getClassName();
            // Keeps the text after the last dot, so com.example.MainActivity becomes MainActivity;
            // a name without a dot stays whole because lastIndexOf returns -1 and substring then
            // starts at 0.
            classname = classname.substring(classname.lastIndexOf(".") + 1, classname.length());
            return classname + "." + stackTraceElement.getMethodName() + "():" + stackTraceElement
                    .getLineNumber();
        } else if (_tag != null) {
            return _tag;
        } else {
            return TAG;
        }
    }
}
