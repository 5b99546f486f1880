/*
 * Checks the data binding for the music list layout. The binding's fields are the same views found
 * by id, both in MusicListActivity and in a binding inflated directly. DataBindingUtil gives null
 * for item_music_list.
 */
package com.lanratec.fiitii;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.lanratec.fiitii.databinding.ActivityMusicListBinding;
import com.lanratec.fiitii.ui.MusicListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void screenIsBoundThroughTheAppMapper() {
        MusicListActivity screen = Robolectric.buildActivity(MusicListActivity.class).setup().get();
        ActivityMusicListBinding binding = screen.getBinding();
        // assertSame, not assertEquals, proves the binding holds the views in the activity's own
        // hierarchy.
        assertSame(screen.findViewById(R.id.tv_title), binding.tvTitle);
        assertSame(screen.findViewById(R.id.imv_back), binding.imvBack);
        assertSame(screen.findViewById(R.id.list_recycler_view), binding.listRecyclerView);
    }

    @Test
    public void inflatedLayoutIsBoundAndAnotherLayoutIsRefused() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // Inflated without a parent, the tree is detached, so ids are looked up from getRoot.
        ActivityMusicListBinding binding = ActivityMusicListBinding.inflate(inflater);
        assertSame(binding.getRoot().findViewById(R.id.tv_title), binding.tvTitle);
        // The mapper checks the root's layout tag, so a view of another layout gets no binding.
        assertNull(DataBindingUtil.inflate(inflater, R.layout.item_music_list, null, false));
    }
}
