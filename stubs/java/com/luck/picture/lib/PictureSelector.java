// Stand-in for PictureSelector 2.x (the picture picker is not rebuilt): openGallery() starts the
// system picker (ACTION_GET_CONTENT, images) and obtainMultipleResult() reads what came back.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static Context sAppContext;
    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
        // obtainMultipleResult is static, so it reads content URIs through this context; if
        // create() was never called, those pictures are left out of the list.
        sAppContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * mimeType is ignored in this stub and only images are offered, while the library uses it to
     * choose images, video or audio.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity);
    }

    /**
     * The list in the PictureConfig.EXTRA_RESULT_SELECTION extra if there is one; otherwise the
     * content URIs the system picker returned, each copied into the picker's cache folder (the
     * copy stands for the compressed file).
     */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        Object extra = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (extra instanceof List) return (List<LocalMedia>) extra;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (int i = 0; i < uris.size(); i++) {
            Uri uri = uris.get(i);
            if ("file".equals(uri.getScheme())) {
                result.add(new LocalMedia(uri.getPath(), uri.getPath()));
                continue;
            }
            File copy = copyToCache(uri, i);
            if (copy != null) result.add(new LocalMedia(uri.toString(), copy.getPath()));
        }
        return result;
    }

    private static File copyToCache(Uri uri, int index) {
        if (sAppContext == null) return null;
        File dir = PictureFileUtils.getCacheDir(sAppContext);
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = sAppContext.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            return out;
        } catch (Exception e) {
            Log.e("PictureSelector", "cannot read " + uri, e);
            out.delete();
            return null;
        }
    }
}
