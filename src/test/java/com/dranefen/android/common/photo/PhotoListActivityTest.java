/*
 * Walks the post writer's photo flow over 25 images put into the device's media store. The
 * writer's add cell opens the picker, which caps picks at nine and lists the images 20 a page. On
 * confirm the picks go back to the writer in order. Setup signs a member in and grants storage
 * read before any screen opens.
 */
package com.dranefen.android.common.photo;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.dranefen.android.MediaStand;
import com.dranefen.android.R;
import com.dranefen.android.Stand;
import com.dranefen.android.home.schoolmate.CircleStand;
import com.dranefen.android.home.schoolmate.write.WriteSchoolmateActivity;
import com.dranefen.android.utils.JumpUrlUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The photo picker (PhotoListActivity) as the post writer opens it, over the device's images.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoListActivityTest {

    @Before
    public void setUp() throws Exception {
        Stand.start();
        MediaStand.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        CircleStand.login("1001");
    }

    @Test
    public void listsTheDevicesImagesAndReturnsAtMostNine() throws Exception {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            // Each call returns the image's string, kept in order for the final comparison with
            // what the writer shows.
            images.add(MediaStand.addImage("img" + i + ".png", 40));
        }
        JumpUrlUtils.createJump("/school/schoolmate/write").start();
        WriteSchoolmateActivity writer = Stand.open(WriteSchoolmateActivity.class);
        GridView photos = writer.findViewById(R.id.gv_photo_list);
        // The one child is the writer's add cell, shown before any photo is picked.
        Stand.waitFor(() -> photos.getChildCount() == 1);
        photos.getChildAt(0).findViewById(R.id.iv_img).performClick();
        PhotoListActivity picker = Stand.open(PhotoListActivity.class);
        RecyclerView grid = picker.findViewById(R.id.rv_photo_list);
        // More than ten cells must be laid out so that ten of them can be tapped.
        Stand.waitFor(() -> grid.getChildCount() > 10);
        assertEquals("选择图片（0/9）", picker.getTitle().toString());

        // the tenth pick is refused
        for (int i = 0; i < 10; i++) {
            grid.getChildAt(i).performClick();
        }
        // Nine picks fill the limit, so the tenth tap gets the toast and the count stays at 9/9.
        assertEquals("最多选择 9 张图片", ShadowToast.getTextOfLatestToast());
        assertEquals("选择图片（9/9）", picker.getTitle().toString());

        // 20 a page: scrolling down lists the rest
        Stand.waitFor(() -> {
            // Each poll scrolls further, which makes the list load its next page: 20 first, then
            // the 5 left, for 25.
            grid.scrollBy(0, 200);
            return grid.getAdapter().getItemCount() == 25;
        });
        // back at the top after the end, each recycled cell shows its own pick, and a pick can be undone
        Stand.waitFor(() -> {
            grid.scrollBy(0, 200);
            return !grid.canScrollVertically(1);
        });
        Stand.waitFor(() -> {
            grid.scrollBy(0, -200);
            return !grid.canScrollVertically(-1);
        });
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            CompoundButton tick = cell.findViewById(R.id.cb_select_img);
            // Cells are reused while scrolling, so each tick is checked against its own position:
            // it is ticked exactly when the position is among the first nine.
            assertEquals(grid.getChildAdapterPosition(cell) < 9, tick.isChecked());
        }
        // Child 8 is the ninth pick; tapping it unpicks it, and tapping again picks it back.
        grid.getChildAt(8).performClick();
        assertEquals("选择图片（8/9）", picker.getTitle().toString());
        grid.getChildAt(8).performClick();
        assertEquals("选择图片（9/9）", picker.getTitle().toString());

        picker.findViewById(R.id.tv_right).performClick();
        // Hands the picker's result back to the writer.
        CircleStand.returnResult(writer, picker.getIntent(), picker);
        // Nine photos plus the add cell.
        Stand.waitFor(() -> photos.getAdapter().getCount() == 9 + 1);
        ListAdapter picked = photos.getAdapter();
        for (int i = 0; i < 9; i++) {
            // Order is kept: the first nine images added are the nine the writer lists.
            assertEquals(images.get(i), picked.getItem(i));
        }
    }
}
