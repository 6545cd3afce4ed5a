/*
 * Stand-in for FilePicker's FilePickerActivity: FilePicker is not served by any registry here. It
 * lists the image files (png, jpg, jpeg) under the shared Pictures folder, its subfolders
 * included, and returns the one the user taps. Its UI is built in code, so it needs no resources.
 */
package com.jaiselrahman.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FilePickerActivity extends Activity {

    /** Extra of the starting intent: a Configurations. */
    public static final String CONFIGS = "CONFIGS";
    /** Extra of the result intent: an ArrayList of MediaFile holding the tapped file. */
    public static final String MEDIA_FILES = "MEDIA_FILES";

    private final List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Configurations configs = getIntent().getParcelableExtra(CONFIGS);
        if (configs == null) {
            configs = new Configurations.Builder().build();
        }
        if (configs.isShowImages()) {
            collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    configs.isSkipZeroSizeFiles());
            Collections.sort(files);
        }

        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }

        FrameLayout root = new FrameLayout(this);
        ListView listView = new ListView(this);
        TextView emptyView = new TextView(this);
        emptyView.setText("No images in Pictures");
        root.addView(listView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(emptyView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView.setEmptyView(emptyView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<MediaFile> picked = new ArrayList<>();
                picked.add(new MediaFile(files.get(position).getAbsolutePath()));
                Intent data = new Intent();
                data.putParcelableArrayListExtra(MEDIA_FILES, picked);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        setContentView(root);
    }

    private void collectImages(File folder, boolean skipZeroSizeFiles) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectImages(child, skipZeroSizeFiles);
            } else if (isImage(child) && !(skipZeroSizeFiles && child.length() == 0)) {
                files.add(child);
            }
        }
    }

    private static boolean isImage(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        return name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg");
    }
}
