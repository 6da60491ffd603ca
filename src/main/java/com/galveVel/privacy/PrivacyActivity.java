/*
 * Shows a consent prompt before the app proper. onCreate checks for an agree-tag file in
 * app-private storage: if it exists, OnAgreePrivacy runs at once; otherwise the prompt text with
 * two clickable links is built and the buttons are wired. curClickShowType switches between the
 * first prompt and a second prompt shown after cancel. OK on the first prompt writes the tag file
 * and then calls OnAgreePrivacy. Either link hides normalNode and shows agreementNode with an
 * asset text file, until the agree button swaps them back. Both callbacks have empty bodies here,
 * so a subclass may override them.
 */
package com.galveVel.privacy;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;

public class PrivacyActivity extends Activity {

    /**
     * Reached from onCreate when the tag file already exists, and from the OK button in the First
     * state right after the tag is saved.
     */
    public void OnAgreePrivacy(){

    }
    /**
     * Reached only when cancel is pressed while the second prompt is showing.
     */
    public void OnSecondNotAgree(){

    }
    public enum ClickShowType {
        First,
        Second,

    }
    /**
     * Starts at First. Only the cancel and OK listeners change it, and RefreshOkBtnStr reads it to
     * pick the OK label.
     */
    public ClickShowType curClickShowType = ClickShowType.First;

    /**
     * Written by SaveAgreeTag into getFilesDir. IsHadAgree checks only that the file exists, never
     * what it holds.
     */
    public String saveAgreeTagFileName = "agreeTagFile.txt";  //保存标记文件名：


    //读取Asset内容文件：
    public String readFileFromAssets(Activity activity, String filePath) throws IOException {
        // Null arguments give null instead of an exception. A missing asset still throws
        // IOException from am.open to the caller.
        if (activity == null || filePath == null) return null;
        AssetManager am = activity.getAssets();
        //使用IO流读取文件内容
        InputStream in = am.open(filePath);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[2048];
        int len = 0;
        // Copies in 2048-byte chunks until read returns -1, so the whole file ends up in memory
        // before conversion.
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        out.close();
        in.close();
        return out.toString();
    }


    //保存隐私协议同意标记：
    public void SaveAgreeTag(){
        FileOutputStream fileOutputStream = null;

        try {
            // MODE_PRIVATE truncates the file, so repeated saves leave a single "1".
            fileOutputStream = openFileOutput (saveAgreeTagFileName,MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
            outputStreamWriter.write("1");
            fileOutputStream.flush();
            outputStreamWriter.close ();
            fileOutputStream.close ();
        } catch (IOException e) {
            // On failure no tag exists, so IsHadAgree stays false and the prompt appears again on
            // the next launch.
            e.printStackTrace();
        }
    }
    public boolean IsHadAgree(){
        // Same location openFileOutput wrote to: the app files directory plus the tag name.
        String path = getFilesDir().getPath() + "/" + saveAgreeTagFileName;

        File file=new File(path);

        boolean isGet = file.exists();
        String logStr = String.format("term tis isHadAgree  path :%s  isGet :%s", path,isGet);
        Log.d("Unity", logStr);
        return isGet;

    }

    public String GetPrivacyAgreementContent(){
        String str = "";
        try {
            // Any exception leaves str as "", so the agreement view shows empty text rather than
            // null.
            str = readFileFromAssets(this, "privacyAgreement.txt");
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Unity", "term tips faild read privacyAgreement.txt error= " + e.getMessage());
        }
        return str;
    }

    public String GetUserAgreementContent(){
        String str = "";
        try {
            // Same fallback as the privacy text: an empty string on any read failure.
            str = readFileFromAssets(this, "userAgreement.txt");
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Unity", "term tips faild read userAgreement.txt error= " + e.getMessage());
        }
        return str;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call in the refresh and click-wiring
        // methods.
        setContentView(R.layout.activity_main);

        // Already agreed: the prompt is never filled and no button listeners are attached.
        if (IsHadAgree()){
            OnAgreePrivacy();
        }
        else {
            RefreshFirstContent();

            InitBtnClick();
        }

    }


    public void RefreshFirstContent() {
        // The label depends on curClickShowType, so it is refreshed every time the content
        // switches state.
        RefreshOkBtnStr();

        CheckedTextView contentText = findViewById(R.id.contentText);  //内容

        String contentStr = getResources().getString(R.string.privacy_content);

        String userStr = getResources().getString(R.string.privacy_userRead);
        String privateStr = getResources().getString(R.string.privacy_privateRead);
        String andStr = getResources().getString(R.string.privacy_and);

        SpannableString userClickString = new SpannableString(userStr);
        // The span covers the whole link text, from 0 to its length, and draws it in oldGreen.
        userClickString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                OpenUserAgreementLink();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // 设置文字颜色
                ds.setColor(getResources().getColor(R.color.oldGreen));
            }
        }, 0, userClickString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString privateClickString = new SpannableString(privateStr);
        privateClickString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                OpenPrivacyAgreementLink();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // 设置文字颜色
                ds.setColor(getResources().getColor(R.color.oldGreen));
            }
        }, 0, privateClickString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // setText clears any earlier content, and the appends keep each span. The result is
        // content, user link, and-text, private link.
        contentText.setText(contentStr);
        contentText.append(userClickString);
        contentText.append(andStr);
        contentText.append(privateClickString);

        // Without LinkMovementMethod the ClickableSpan onClick handlers would not receive taps.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }
    public void RefreshSecondContent(){
        RefreshOkBtnStr();
        CheckedTextView contentText = findViewById(R.id.contentText);  //内容
        String sencondStr = getResources().getString(R.string.privacy_secondContent);
        // Replaces the whole text, so the link spans disappear until RefreshFirstContent rebuilds
        // them.
        contentText.setText(sencondStr);

    }
    public void RefreshOkBtnStr(){
        TextView okBtnText = findViewById(R.id.okBtnText);   //okText

        String okBtnStr =  getResources().getString(R.string.privacy_okBtn);
        if (curClickShowType == ClickShowType.Second){
            okBtnStr = getResources().getString(R.string.privacy_okSecondBtn);
        }
        okBtnText.setText(okBtnStr);
    }

    public void SetNormalNodeShow(boolean isShow){
        FrameLayout normalLayout = findViewById(R.id.normalNode);
        // INVISIBLE hides the node but keeps its space in the layout.
        normalLayout.setVisibility(isShow? View.VISIBLE:View.INVISIBLE);
    }
    public void SetAgreementNodeShow(boolean isShow){
        FrameLayout agreementLayout = findViewById(R.id.agreementNode);
        agreementLayout.setVisibility(isShow? View.VISIBLE:View.INVISIBLE);
    }

    public void CloseAgreementNode(){
        SetNormalNodeShow(true);
        SetAgreementNodeShow(false);

    }
    public void OpenPrivacyAgreementLink(){
        // Exactly one of the two nodes is visible after each open or close.
        SetNormalNodeShow(false);
        SetAgreementNodeShow(true);

        String contentStr = GetPrivacyAgreementContent();
        SetAgreementContentText(contentStr);
    }
    public void OpenUserAgreementLink(){
        SetNormalNodeShow(false);
        SetAgreementNodeShow(true);

        String contentStr = GetUserAgreementContent();
        SetAgreementContentText(contentStr);
    }
    public void SetAgreementContentText(String contentStr){
        TextView contentText = findViewById(R.id.agreementText);
        SpannableString agreementString = new SpannableString(contentStr);
        contentText.setText(agreementString);

        //设置TextView的滚动
        ScrollingMovementMethod.getInstance().onTakeFocus(contentText, agreementString, View.FOCUS_FORWARD);
        // The preceding onTakeFocus call with FOCUS_FORWARD moves the view to the first line, so
        // each newly opened text starts at the top. Setting the method makes it scrollable.
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public void InitBtnClick(){
        ImageButton canelBtn = findViewById(R.id.canelBtn);  //canel
        //canel按钮点击:
        canelBtn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First becomes Second and shows the second prompt. A further cancel in Second
                // calls OnSecondNotAgree.
                if (curClickShowType == ClickShowType.First){
                    curClickShowType = ClickShowType.Second;
                    RefreshSecondContent();
                }
                else if (curClickShowType == ClickShowType.Second){
                    OnSecondNotAgree();

                }
            }
        });

        //ok按钮：
        ImageButton okBtn = findViewById(R.id.okBtn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is saved before OnAgreePrivacy, so it is on disk even if the callback
                // leaves this activity.
                if (curClickShowType == ClickShowType.First){
                    //保存阅读标记：
                    SaveAgreeTag();

                    OnAgreePrivacy();
                }
                else if (curClickShowType == ClickShowType.Second){

                    // OK on the second prompt returns to First and rebuilds the text with its
                    // links.
                    curClickShowType = ClickShowType.First;
                    RefreshFirstContent();
                }
            }
        });



        //同意按钮
        Button agreementBtn = findViewById(R.id.agreeBtn);
        agreementBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the reading view. Consent is recorded solely by the OK button.
                CloseAgreementNode();
            }
        });
    }

}
