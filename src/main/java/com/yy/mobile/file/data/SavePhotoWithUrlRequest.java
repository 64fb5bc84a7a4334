/*
 * Downloads a url's bytes into a file when FileRequestManager runs perform. perform resolves the
 * target through getDataFile, creates the missing folders, copies the stream in 8192-byte chunks
 * and returns the written file in a FilePutResult. Any IOException while opening or copying
 * becomes a FileRequestException carrying the url.
 */
package com.yy.mobile.file.data;

import android.content.Context;
import android.os.Environment;

import com.yy.mobile.file.FileRequest;
import com.yy.mobile.file.FileRequestException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** Downloads a photo from a url into the file named by the param. */
public class SavePhotoWithUrlRequest extends FileRequest<FilePutResult> {
    private final FileDataParam param;
    private final String url;

    public SavePhotoWithUrlRequest(Context context, FileDataParam param, String url) throws FileRequestException {
        this.param = param;
        this.url = url;
    }

    /** The file a name maps to: by default under external storage, in the param's folder. */
    public File getDataFile(String name) throws FileRequestException {
        // Joins external storage, the param's folder and the name: folder "photos" and name
        // "a.jpg" give <external>/photos/a.jpg.
        return new File(new File(Environment.getExternalStorageDirectory(), param.getDir()), name);
    }

    @Override
    protected FilePutResult perform() throws FileRequestException {
        File file = getDataFile(param.getFileName());
        File dir = file.getParentFile();
        if (dir != null) {
            // The mkdirs result is ignored; if the folder is still missing, opening the output
            // stream throws and the request fails.
            dir.mkdirs();
        }
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new FileRequestException("save photo failed: " + url, e);
        }
        return new FilePutResult(file);
    }
}
