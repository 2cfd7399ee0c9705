package app.util;

/** Describes a lock to the tracking that orders lock acquisitions. */
public interface DescriptorInfo {
}
