package app.util;

public interface ValueTransformer<ResourceType> {
    Resource<ResourceType> transform(Resource<ResourceType> resource);
}
