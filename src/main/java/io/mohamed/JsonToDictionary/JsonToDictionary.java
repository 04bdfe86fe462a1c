/*
 * Decodes JSON text into App Inventor values, returning JSON objects as dictionaries.
 * JsonTextDecodeWithDictionaries hands the text to the runtime's JsonUtil. On any exception it
 * fires the Error event with the exception message and then returns an empty string.
 */
package io.mohamed.JsonToDictionary;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.JsonUtil;

@DesignerComponent(version = 1,
        description = "Decodes the given JSON text to dictionaries. <br>" +
                " Developed by : Jane Doe <br> A customized extension from JsonTextDecode block to return a dictionary.",
        category = ComponentCategory.EXTENSION,
        nonVisible = true,
        iconName = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/image_16x16.png?alt=media&token=YOUR_TOKEN")
@SimpleObject(external = true)
public class JsonToDictionary extends AndroidNonvisibleComponent implements Component {

    private ComponentContainer container;

    public JsonToDictionary(final ComponentContainer container) {
        super(container.$form());
        this.container = container;

    }

    @SimpleEvent(description = "Fired when an error occurs while decoding the JSON text.")
    public void Error(String errorMessage){
        // errorMessage is passed as the event's single parameter; it can be null when the
        // exception carries no message.
        EventDispatcher.dispatchEvent(this , "Error" , errorMessage);
    }

    @SimpleFunction(description = "Decodes the given JSON text into appinventor dictionary.")
    public Object JsonTextDecodeWithDictionaries(String jsonText) {

        try {

            // The true argument asks JsonUtil to return JSON objects as dictionaries rather than
            // as lists of pairs.
            return JsonUtil.getObjectFromJson(jsonText, true);
        }
        catch (Exception e){
            Error(e.getMessage());
            // Decoding the JSON text "" also yields an empty string, so the Error event, not the
            // return value, is what marks a failure.
            return "";
        }

    }

}
