/*
 * Drives PrivacyActivity, the launch screen, under Robolectric: a first notice whose two links
 * open agreement texts in place, a second notice after cancel, and on agreement agreeTagFile.txt
 * written, UnityPlayerActivity started and the screen finished. A launch that finds the file goes
 * straight to the game. VIVOSDKDelegateTest reuses launch.
 */
package com.melranor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.galveVel.privacy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    /** Starts the app as a launcher does: the package's launcher intent, built into its activity. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The intent follows the manifest's launcher entry, not a fixed class; with none it is
        // null and the next line throws NullPointerException.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ClickableSpan[] links(Activity activity) {
        // The content text must be a Spanned; tests take links by the index getSpans returns, and
        // index 0 and 1 open the two agreement texts checked below.
        Spanned content = (Spanned) ((TextView) activity.findViewById(R.id.contentText)).getText();
        return content.getSpans(0, content.length(), ClickableSpan.class);
    }

    private static void assertFirstNotice(Activity activity) {
        // The first notice is four strings joined with nothing between: privacy_content,
        // privacy_userRead, privacy_and and privacy_privateRead.
        assertEquals(activity.getString(R.string.privacy_content) + activity.getString(R.string.privacy_userRead)
                + activity.getString(R.string.privacy_and) + activity.getString(R.string.privacy_privateRead),
                text(activity, R.id.contentText));
        assertEquals(2, links(activity).length);
        assertEquals(activity.getString(R.string.privacy_okBtn), text(activity, R.id.okBtnText));
    }

    private static void assertGameStarted(Activity privacy) {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // read once.
        Intent next = shadowOf(privacy).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing shows the privacy screen called finish after starting the game.
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void firstLaunchShowsNoticeWithGreenLinks() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof PrivacyActivity);
        assertFirstNotice(activity);
        TextPaint paint = new TextPaint();
        // Only the second link's paint colour is checked against oldGreen.
        links(activity)[1].updateDrawState(paint);
        assertEquals(activity.getColor(R.color.oldGreen), paint.getColor());
    }

    @Test
    public void linksShowTheAgreementsUntilAgreeBtn() throws Exception {
        Activity activity = launch();
        View normal = activity.findViewById(R.id.normalNode);
        View agreement = activity.findViewById(R.id.agreementNode);
        // Panels switch between INVISIBLE and VISIBLE, not GONE.
        assertEquals(View.INVISIBLE, agreement.getVisibility());

        links(activity)[0].onClick(activity.findViewById(R.id.contentText));
        assertEquals(View.INVISIBLE, normal.getVisibility());
        assertEquals(View.VISIBLE, agreement.getVisibility());
        assertTrue(text(activity, R.id.agreementText).startsWith("用户协议"));
        // agreeBtn hides the agreement panel and brings the notice back; the second link then
        // reuses the same panel with other text.
        activity.findViewById(R.id.agreeBtn).performClick();
        assertEquals(View.VISIBLE, normal.getVisibility());
        assertEquals(View.INVISIBLE, agreement.getVisibility());

        links(activity)[1].onClick(activity.findViewById(R.id.contentText));
        assertEquals(View.VISIBLE, agreement.getVisibility());
        assertTrue(text(activity, R.id.agreementText).startsWith("隐私政策"));
    }

    @Test
    public void cancelShowsSecondNoticeWhoseOkReturnsAndWhoseCancelStays() throws Exception {
        Activity activity = launch();
        // The first cancel switches text and button label to the second notice.
        activity.findViewById(R.id.canelBtn).performClick();
        assertEquals(activity.getString(R.string.privacy_secondContent), text(activity, R.id.contentText));
        assertEquals(activity.getString(R.string.privacy_okSecondBtn), text(activity, R.id.okBtnText));

        // ok on the second notice only returns to the first; the null check below shows it started
        // nothing.
        activity.findViewById(R.id.okBtn).performClick();
        assertFirstNotice(activity);

        // Cancel, then cancel on the second notice: the user stays, with no finish, no start and
        // no consent file.
        activity.findViewById(R.id.canelBtn).performClick();
        activity.findViewById(R.id.canelBtn).performClick();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(new File(activity.getFilesDir(), "agreeTagFile.txt").exists());
    }

    @Test
    public void okSavesConsentAndStartsTheGame() throws Exception {
        Activity activity = launch();
        activity.findViewById(R.id.okBtn).performClick();
        // Consent is recorded as this file existing in the files directory.
        assertTrue(new File(activity.getFilesDir(), "agreeTagFile.txt").exists());
        assertGameStarted(activity);
    }

    @Test
    public void launchAfterConsentGoesStraightToTheGame() throws Exception {
        // Making the file before launch plays a returning user; createNewFile returns false if the
        // file exists, so the assertion needs each test to start without it.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "agreeTagFile.txt").createNewFile());
        Activity activity = launch();
        // With consent present the notice text is never filled in.
        assertEquals("", text(activity, R.id.contentText));
        assertGameStarted(activity);
    }
}
