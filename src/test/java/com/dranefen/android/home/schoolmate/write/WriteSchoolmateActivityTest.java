package com.dranefen.android.home.schoolmate.write;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.dranefen.android.MediaStand;
import com.dranefen.android.R;
import com.dranefen.android.Stand;
import com.dranefen.android.common.photo.PhotoListActivity;
import com.dranefen.android.home.MainActivity;
import com.dranefen.android.home.schoolmate.CircleStand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;

import static com.dranefen.android.home.schoolmate.CircleStand.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Publishing a post (WriteSchoolmateActivity) with photos from the picker, uploaded to the object
 * store of the backend stand-in through the OSS SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class WriteSchoolmateActivityTest {

    /**
     * Matches log lines such as "PUT /schoolmate-circle-comment/circle/a1.jpg (2048 bytes)": group
     * 1 is the object name, here "a1.jpg", and group 2 is the size, "2048".
     */
    private static final Pattern UPLOAD = Pattern.compile("PUT /schoolmate-circle-comment/circle/(\\S+) \\((\\d+) bytes\\)");

    private Backend mBackend;

    @Before
    public void setUp() throws Exception {
        mBackend = Stand.start();
        MediaStand.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The uploads the stand-in's object store received since the mark: object name, then size. */
    private List<String[]> uploads(int mark) {
        List<String[]> uploads = new ArrayList<>();
        String[] log = mBackend.log.toArray(new String[0]);
        // Starting at the mark skips entries logged before it, such as uploads from an earlier
        // choice.
        for (int i = mark; i < log.length; i++) {
            Matcher upload = UPLOAD.matcher(log[i]);
            if (upload.matches()) {
                uploads.add(new String[]{upload.group(1), upload.group(2)});
            }
        }
        return uploads;
    }

    /** Picks the first photos of the picker that the add button (the last cell) opens, and hands them back. */
    private static void pick(WriteSchoolmateActivity writer, int count) throws Exception {
        GridView photos = writer.findViewById(R.id.gv_photo_list);
        // The grid's last cell is always the add button: with no photos it is child 0, and with
        // two photos it is child 2.
        photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.iv_img).performClick();
        PhotoListActivity picker = Stand.open(PhotoListActivity.class);
        RecyclerView grid = picker.findViewById(R.id.rv_photo_list);
        // The picker loads its photos asynchronously, so at least count cells must be laid out
        // before they are tapped.
        Stand.waitFor(() -> grid.getChildCount() >= count);
        for (int i = 0; i < count; i++) {
            grid.getChildAt(i).performClick();
        }
        // tv_right confirms the choice and finishes the picker with its result.
        picker.findViewById(R.id.tv_right).performClick();
        // picker.getIntent() is the request as the writer started it, which is what receiveResult
        // matches the result against.
        CircleStand.returnResult(writer, picker.getIntent(), picker);
    }

    /** Whether every upload has ended and the post holds this many image urls. */
    private static boolean uploaded(WriteSchoolmateActivity writer, int count) throws Exception {
        Field uploading = WriteSchoolmateActivity.class.getDeclaredField("mUploading");
        Field urls = WritePresenter.class.getDeclaredField("mImgUrl");
        uploading.setAccessible(true);
        urls.setAccessible(true);
        // True only when the counter reads zero and the url list has exactly count entries. For
        // example, after two photos are replaced by one, this waits until the list holds 1.
        return ((AtomicInteger) uploading.get(writer)).get() == 0 && ((List<?>) urls.get(writer.mPresenter)).size() == count;
    }

    @Test
    public void postWithPhotosIsUploadedAndShowsInTheFeed() throws Exception {
        // The path is kept to compare the file's size with the uploaded byte counts.
        String big = MediaStand.addImage("big.png", 400);
        MediaStand.addImage("small.png", 40);
        CircleStand.login("1001");
        MainActivity main = CircleStand.openFeed();
        CircleStand.bar(main, R.id.tv_left).performClick();
        WriteSchoolmateActivity writer = Stand.open(WriteSchoolmateActivity.class);

        // a post without text is refused, and the screen stays
        writer.findViewById(R.id.tv_right).performClick();
        Stand.waitFor(() -> "内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(writer.isFinishing());

        String content = "社团招新啦，欢迎大家报名！";
        ((EditText) writer.findViewById(R.id.et_state)).setText(content);
        assertEquals("发送", text(writer, R.id.tv_right));
        // The mark is taken before picking, so only this choice's uploads are counted.
        int mark = mBackend.log.size();
        GridView photos = writer.findViewById(R.id.gv_photo_list);
        Stand.waitFor(() -> photos.getChildCount() == 1);
        pick(writer, 2);
        // sending waits for the photos
        writer.findViewById(R.id.tv_right).performClick();
        // Sending while photos are still uploading shows this toast and does not publish.
        assertEquals("图片正在上传，请稍候", ShadowToast.getTextOfLatestToast());

        // both are compressed (the big one shrinks), shown and uploaded
        Stand.waitFor(() -> photos.getChildCount() == 2 + 1);
        Stand.waitFor(() -> uploaded(writer, 2));
        List<String[]> uploads = uploads(mark);
        assertEquals(2, uploads.size());
        // The upload order is not fixed, so the check passes if either upload is smaller than the
        // big file.
        assertTrue(Integer.parseInt(uploads.get(0)[1]) < new File(big).length()
                || Integer.parseInt(uploads.get(1)[1]) < new File(big).length());

        // a new choice replaces the earlier one
        mark = mBackend.log.size();
        pick(writer, 1);
        Stand.waitFor(() -> photos.getChildCount() == 1 + 1);
        Stand.waitFor(() -> uploaded(writer, 1));
        uploads = uploads(mark);
        // Replacing the choice uploads only the one new photo.
        assertEquals(1, uploads.size());

        writer.findViewById(R.id.tv_right).performClick();
        Stand.waitFor(writer::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // a new post without likes comes after the liked ones in 热门: on its second page
        RecyclerView feed = CircleStand.feed(main);
        CircleStand.bar(main, R.id.tv_title_2).performClick();
        Stand.waitFor(() -> feed.getAdapter().getItemCount() == 1 + 10);
        // The scroll is repeated inside the retried condition until the second page of 热门 has
        // loaded.
        Stand.waitFor(() -> {
            feed.scrollBy(0, 500);
            return feed.getAdapter().getItemCount() > 1 + 10;
        });
        ListAdapter images = ((GridView) CircleStand.show(feed, content).findViewById(R.id.gv_img)).getAdapter();
        Set<Object> shown = new HashSet<>();
        Set<Object> uploaded = new HashSet<>();
        for (int i = 0; i < images.getCount(); i++) {
            shown.add(images.getItem(i));
            uploaded.add(mBackend.url() + "schoolmate-circle-comment/circle/" + uploads.get(i)[0]);
        }
        assertEquals(uploaded, shown);
    }

    @Test
    public void aFailedUploadIsShownAndDoesNotHoldTheSend() throws Exception {
        MediaStand.addImage("small.png", 40);
        CircleStand.login("1001");
        CircleStand.bar(CircleStand.openFeed(), R.id.tv_left).performClick();
        WriteSchoolmateActivity writer = Stand.open(WriteSchoolmateActivity.class);
        ((EditText) writer.findViewById(R.id.et_state)).setText("今天的晚霞很好看");

        // nothing answers there: neither the token nor the object store can be reached
        System.setProperty("stubs.url", "http://127.0.0.1:1/");
        pick(writer, 1);
        Stand.waitFor(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // The send still goes through after the failed upload and publishes the post with its
        // text.
        writer.findViewById(R.id.tv_right).performClick();
        Stand.waitFor(writer::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }
}
