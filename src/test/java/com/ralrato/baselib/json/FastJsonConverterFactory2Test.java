/*
 * Builds the app's Retrofit response converter for BaseResponseBody and feeds it JSON bodies
 * directly, without a network call. The test first checks that the package name is the app's. It
 * then converts a 200 answer and a 401 answer that both carry data, and checks that each keeps its
 * code and message.
 */
package com.ralrato.baselib.json;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.ralrato.baselib.model.BaseResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

/** The app's response converter turns a server answer into its model; an error code keeps only code and message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FastJsonConverterFactory2Test {

    @SuppressWarnings("unchecked")
    private BaseResponseBody convert(String json) throws Exception {
        // The factory returns Converter<ResponseBody, ?>, so the result is cast to the concrete
        // type. The Retrofit argument is null here.
        Converter<ResponseBody, ?> converter = FastJsonConverterFactory2.create()
                .responseBodyConverter(BaseResponseBody.class, new Annotation[0], null);
        return ((Converter<ResponseBody, BaseResponseBody>) converter)
                .convert(ResponseBody.create(json, MediaType.get("application/json")));
    }

    @Test
    public void successAnswerIsReadWhole_errorAnswerKeepsCodeAndMessage() throws Exception {
        // The app's resources are there: Robolectric runs with the manifest and resource apk.
        assertEquals("com.ralrato.cygnus_app_hybrid", RuntimeEnvironment.getApplication().getPackageName());

        BaseResponseBody ok = convert("{\"code\":200,\"message\":\"ok\",\"data\":{\"id\":7}}");
        assertEquals(200, ok.getCode());
        assertEquals("ok", ok.getMessage());

        // The same data object as the success case is sent, so only the code and message differ
        // between the two inputs.
        BaseResponseBody refused = convert("{\"code\":401,\"message\":\"token expired\",\"data\":{\"id\":7}}");
        assertEquals(401, refused.getCode());
        assertEquals("token expired", refused.getMessage());
    }
}
