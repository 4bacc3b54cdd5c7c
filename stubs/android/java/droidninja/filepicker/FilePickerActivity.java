// Stand-in for droidninja.filepicker's photo picker screen (com.droidninja:filepicker), which is not served.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the images under external storage. With a max count of 1 a tap returns that path; otherwise
 * rows are checked and "Done" returns them. Back leaves RESULT_CANCELED.
 */
public class FilePickerActivity extends Activity {
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_THEME = "THEME";
    private static final int MAX_DEPTH = 4;

    private final ArrayList<String> photos = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        int maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 9);
        ArrayList<String> selected = getIntent().getStringArrayListExtra(KEY_SELECTED_PHOTOS);
        collect(Environment.getExternalStorageDirectory(), 0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        if (maxCount == 1) {
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, photos));
            listView.setOnItemClickListener((parent, view, position, id) -> finishWith(photos.get(position)));
        } else {
            Button done = new Button(this);
            done.setText("Done");
            done.setOnClickListener(v -> finishWith(checkedPaths().toArray(new String[0])));
            root.addView(done);
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, photos));
            for (int i = 0; i < photos.size(); i++) {
                if (selected != null && selected.contains(photos.get(i))) listView.setItemChecked(i, true);
            }
            listView.setOnItemClickListener((parent, view, position, id) -> {
                if (listView.isItemChecked(position) && checkedPaths().size() > maxCount) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(this, "You can select up to " + maxCount + " photos", Toast.LENGTH_SHORT).show();
                }
            });
        }
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void collect(File dir, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (name.startsWith(".")) continue;
            if (file.isDirectory()) {
                if (depth < MAX_DEPTH) collect(file, depth + 1);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp")) {
                photos.add(file.getAbsolutePath());
            }
        }
    }

    private ArrayList<String> checkedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < photos.size(); i++) {
            if (checked.get(i)) paths.add(photos.get(i));
        }
        return paths;
    }

    private void finishWith(String... paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(KEY_SELECTED_PHOTOS, new ArrayList<>(Arrays.asList(paths))));
        finish();
    }
}
