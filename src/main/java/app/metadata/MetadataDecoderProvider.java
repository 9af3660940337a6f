package app.metadata;

/**
 * Renderers cast every provider to MetadataSupport, so other implementations fail there.
 */
public interface MetadataDecoderProvider {

    // Shared instance used when no provider is supplied.
    MetadataSupport DEFAULT = new MetadataSupport(0);
}
