package support;

import com.google.gson.Gson;

/**
 * Turns a request object into JSON text for the log.
 */
public class CreateGson {

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
