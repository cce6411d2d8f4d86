/*
 * Glide decoder that accepts every File and wraps it in a FileResource without reading its
 * contents.
 */
package file.loader;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.IOException;

import com.bumptech.glide.load.resource.file.FileResource;

public final class FileModelLoader implements ResourceDecoder {
    @Override
    public final boolean handles(Object obj, Options options) throws IOException {
        File file = (File) obj;
        return true;
    }

    @Override
    public final Resource decode(Object obj, int width, int height, Options options) throws IOException {
        File file = (File) obj;
        return new FileResource(file);
    }
}
