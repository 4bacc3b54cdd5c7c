/*
 * Checks each list adapter for leftovers from view reuse by creating one view holder and binding
 * it to different positions by hand, with no RecyclerView involved. Checkbox rows must show each
 * item's own checked state and never call their listener while binding, an opened type row must
 * allow more than one line, and a row whose item has no image must drop the picture loaded for the
 * item before it. Items are built from short JSON strings with Gson.
 */
package com.brivevio.assitenzamedica;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevio.assitenzamedica.model.AmbulanceTypeInfoModel;
import com.brivevio.assitenzamedica.model.api_response.booking_list_response.BookingDetai;
import com.brivevio.assitenzamedica.model.api_response.nearby_amb_response.AmbulanceList;
import com.brivevio.assitenzamedica.model.checkboxheleprs.CheckBoxItem;
import com.brivevio.assitenzamedica.stubserver.StubServer;
import com.brivevio.assitenzamedica.view.adapters.AmbulanceAdapter;
import com.brivevio.assitenzamedica.view.adapters.CheckBoxSelectAdapter;
import com.brivevio.assitenzamedica.view.adapters.MyAmbulanceListAdapter;
import com.brivevio.assitenzamedica.view.adapters.MyBookingsAdapter;
import com.brivevio.assitenzamedica.view.adapters.NameSelectionAdapter;
import com.brivevio.assitenzamedica.view.adapters.TypeDetailAdapter;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** List rows as RecyclerView reuses them: one holder bound to one item, then to another. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({"rawtypes", "unchecked"})
public class ListRowsTest {
    // A bare Activity, used only as the context and to inflate new holders into a parent layout.
    private Activity activity;

    @Before
    public void setUp() {
        TestSupport.setUp();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void recycledCheckBoxShowsAndReportsOnlyItsOwnItem() {
        // Item 0 is unchecked and item 1 checked, so rebinding the holder from 1 back to 0 must
        // uncheck the same box.
        List<CheckBoxItem> items = Arrays.asList(gson(CheckBoxItem.class, "{name:'AC'}"), gson(CheckBoxItem.class, "{name:'Oxygen',checked:true}"));
        List<String> events = new ArrayList<>();
        // The listener logs "position:type"; the list staying empty shows that binding sets the
        // box without reporting a change.
        CheckBoxSelectAdapter features = new CheckBoxSelectAdapter(activity, items, (position, type) -> events.add(position + ":" + type));
        RecyclerView.ViewHolder holder = holder(features);
        CheckBox box = bind(features, holder, 0).findViewById(R.id.checkbox);
        bind(features, holder, 1);
        assertEquals(new ArrayList<>(), events);
        bind(features, holder, 0);
        assertFalse(box.isChecked());
        assertEquals(new ArrayList<>(), events);

        // The same two items go through NameSelectionAdapter, where binding item 1 after item 0
        // must show it checked, again with no callback.
        NameSelectionAdapter names = new NameSelectionAdapter(activity, (item, action) -> events.add(item.getName() + ":" + action));
        names.setData(items);
        holder = holder(names);
        bind(names, holder, 0);
        assertTrue(((CheckBox) bind(names, holder, 1).findViewById(R.id.chek_box_name)).isChecked());
        assertEquals(new ArrayList<>(), events);
    }

    @Test
    public void openedTypeDetailShowsMoreThanOneLine() {
        TypeDetailAdapter types = new TypeDetailAdapter(activity);
        types.setDate(Arrays.asList(new AmbulanceTypeInfoModel(0, "GENERAL :", "Misc , Doubtful,  Fracture, Weakness")));
        View row = bind(types, holder(types), 0);
        // Clicking the row background is what expands the row; the answer is then checked for
        // being visible and for a line limit above one.
        row.findViewById(R.id.rl_bg).performClick();
        TextView detail = row.findViewById(R.id.tv_ans);
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertTrue(detail.getMaxLines() > 1);
    }

    @Test
    public void recycledRowWithoutImageShowsNoPicture() {
        // StubServer.start() supplies the base URL the image path is appended to, so the first
        // item's picture is really downloaded.
        String url = StubServer.start() + "images/amb_1.png";
        // The second item sets no image field at all; both carry an empty driverDetail object.
        List<AmbulanceList> ambulances = Arrays.asList(gson(AmbulanceList.class, "{amImage:'" + url + "',driverDetail:{}}"),
                gson(AmbulanceList.class, "{driverDetail:{}}"));
        AmbulanceAdapter nearby = new AmbulanceAdapter(activity, (ambulance, clickType, position) -> { });
        nearby.setData(ambulances);
        assertImageCleared(nearby, R.id.iv_amb_picture);
        // MyAmbulanceListAdapter takes its items in the constructor instead of through setData.
        assertImageCleared(new MyAmbulanceListAdapter(activity, ambulances, (position, type) -> { }), R.id.iv_amb_picture);
        MyBookingsAdapter bookings = new MyBookingsAdapter(activity);
        // Bookings use the ambulanceImage field and the iv_amb_image view instead.
        bookings.setData(Arrays.asList(gson(BookingDetai.class, "{ambulanceImage:'" + url + "'}"), gson(BookingDetai.class, "{}")));
        assertImageCleared(bookings, R.id.iv_amb_image);
    }

    // The download finishes later, so the first picture is awaited before rebinding; rebinding
    // must then clear it at once, since nothing is awaited before assertNull.
    private void assertImageCleared(RecyclerView.Adapter adapter, int imageId) {
        RecyclerView.ViewHolder holder = holder(adapter);
        ImageView image = bind(adapter, holder, 0).findViewById(imageId);
        TestSupport.waitFor(() -> image.getDrawable() != null);
        bind(adapter, holder, 1);
        assertNull(image.getDrawable());
    }

    private RecyclerView.ViewHolder holder(RecyclerView.Adapter adapter) {
        // A fresh FrameLayout serves as the parent, and view type 0 is passed for every adapter.
        return adapter.onCreateViewHolder(new FrameLayout(activity), 0);
    }

    // Binds the holder and returns its itemView, so callers look up views of that same reused row.
    private static View bind(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    // Gson parses leniently here, which is why single quotes and unquoted names are accepted.
    private static <T> T gson(Class<T> type, String json) {
        return new Gson().fromJson(json, type);
    }
}
