/*
 * Launches ACTION_SEND intents aimed at one app chosen by package name, carrying text, a file URI,
 * email fields or a mix. Each method builds a fresh intent, adds read and write URI grant flags
 * and starts it from the screen's context. A missing target app is caught and ignored, so the
 * caller gets no result or error. FilePathToFile turns a local path into a content URI string that
 * can be passed as the File argument, and the read-only properties supply package names for
 * PackageName.
 */
package edu.alvavex.Sharex;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;

import java.io.File;

@DesignerComponent(version = 1,
        description =   "this extension is used to make sharing easy made by <br>Sample Studio. contact here-<br><a href='https://developer.example/sharex' target='_blank'>website</a><br>",
        category = ComponentCategory.EXTENSION,
        nonVisible = true,
        iconName = "https://i.ibb.co/pnVG9xf/picture.png")
@SimpleObject(external = true)
public class Sharex extends AndroidNonvisibleComponent {
    private ComponentContainer container;
    private Context context;
    public Sharex(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        context = container.$context();



    }

    @SimpleFunction(description = "send a file ,message to a specific  app try package name as  com.whatsapp")
    public void Send(String File,String FileType,String message,String PackageName) {



        // Uri.parse does not validate its input, so a malformed value is not rejected here.
        Uri file_uri = Uri.parse(File);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/*");
        // setPackage limits delivery to that one app instead of showing a chooser; if it is not
        // installed, startActivity throws ActivityNotFoundException.
        intent.setPackage(PackageName);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.putExtra(Intent.EXTRA_STREAM, file_uri);
        intent.setType(FileType);

        // These grants let the target app open a content URI from this app's file provider without
        // holding a permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);



        try {
            // If no activity matches, the empty catch swallows the error, and neither an event nor
            // a return value reports it.
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException ex) {

        }

    }

    @SimpleFunction(description = "send a message to a specific  app try package name as com.whatsapp")
    public void SendFile(String File,String FileType,String PackageName) {



        Uri file_uri = Uri.parse(File);

        // Same as Send without the text extra; the MIME type comes only from FileType.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(PackageName);
        intent.putExtra(Intent.EXTRA_STREAM, file_uri);
        intent.setType(FileType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException ex) {

        }

    }



    @SimpleFunction(description = "send a message to a specific  app try package name as com.whatsapp")
    public void SendMessage(String message,String PackageName) {



        // Text only: no stream is attached, so the URI grant flags have no URI to apply to.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/*");
        intent.setPackage(PackageName);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);


        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException ex) {

        }

    }

    @SimpleFunction(description = "send a email to a specific  app try package name as com.google.android.gm or the green block")
    public void SendMail(String EmailTo,String subject,String messageBody,String PackageName) {



        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setData(Uri.parse("mailto:"));
        intent.setType("text/*");
        intent.setPackage(PackageName);
        // EXTRA_EMAIL takes an array of addresses; here it always holds exactly one, EmailTo.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{EmailTo});
        intent.putExtra(Intent.EXTRA_SUBJECT,subject);
        intent.putExtra(Intent.EXTRA_TEXT,messageBody);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);


        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException ex) {

        }

    }



    @SimpleFunction(description = "send a email to a specific  app with file try package name as com.google.android.gm or the green block")
    public void SendMailWithFile(String EmailTo,String subject,String messageBody,String File,String FileType, String PackageName) {


        Uri file_uri = Uri.parse(File);

        // Combines SendMail and Send: email fields plus a stream, with the type that stays being
        // FileType.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setData(Uri.parse("mailto:"));
        intent.setType("text/*");
        intent.setPackage(PackageName);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{EmailTo});
        intent.putExtra(Intent.EXTRA_SUBJECT,subject);
        intent.putExtra(Intent.EXTRA_TEXT,messageBody);

        intent.setType(FileType);
        intent.putExtra(Intent.EXTRA_STREAM, file_uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);


        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException ex) {

        }

    }

    /**
     * The authority is the package name plus .provider, for package x.y that is x.y.provider, so a
     * FileProvider with that authority must be declared in the manifest. getUriForFile throws
     * IllegalArgumentException when the path lies outside the provider's configured folders, and
     * that exception reaches the caller.
     */
    @SimpleFunction(description = "send a email to a specific  app with file try package name as com.google.android.gm or the green block")
    public String FilePathToFile(String FilePath)
    {
        // A content URI of the app's file provider: from API 24 on, a file:// URI in a share
        // intent throws.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(FilePath)).toString();

    }

    /**
     * These properties return fixed package names for the PackageName argument; each only picks
     * the target, and a send to an app that is not installed does nothing.
     */
    @SimpleProperty(description = "add this block to Package name")
    public String Whatsapp() {
        return ("com.whatsapp");
    }


    @SimpleProperty(description = "add this block to Package name")
    public String Facebook() {
        return ("com.facebook.katana");
    }


    @SimpleProperty(description = "add this block to Package name")
    public String Twitter() {
        return ("com.twitter.android");
    }


    @SimpleProperty(description = "add this block to Package name")
    public String Pinterest() {
        return ("com.pinterest");
    }

    @SimpleProperty(description = "add this block to Package name")
    public String Gmail() {
        return ("com.google.android.gm");
    }


}
