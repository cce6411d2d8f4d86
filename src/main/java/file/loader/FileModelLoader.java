package file.loader;

import app.options.Decoder;
import app.options.Options;

import engine.Resource;

import java.io.File;
import java.io.IOException;

import resource.FileResource;

/**
 * Accepts every File and wraps it in a FileResource. The size arguments and options are ignored.
 */
public final class FileModelLoader implements Decoder {
    @Override
    public final boolean handles(Object obj, Options options) throws IOException {
        File file = (File) obj;
        // No check is made, so any File passed in is claimed.
        return true;
    }

    @Override
    public final Resource decode(Object obj, int width, int height, Options options) throws IOException {
        File file = (File) obj;
        return new FileResource(file);
    }
}
