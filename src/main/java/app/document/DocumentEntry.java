package app.document;

/** A document in a storage-access tree, as StorageUtils walks it. */
public abstract class DocumentEntry {
}
