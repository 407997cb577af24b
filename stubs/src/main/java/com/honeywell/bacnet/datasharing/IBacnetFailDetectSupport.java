/* Replacement for the maker's absent library com.honeywell.bacnet.datasharing, written from this project's callers. */
package com.honeywell.bacnet.datasharing;

/** Marks a device whose object references carry fail-detect / send intervals. */
public interface IBacnetFailDetectSupport
{
  /** Error text (lexicon key) for a reference whose interval, variable or network type is unset (-1). */
  String INVALID_FD_GPU_SVINDEX_NWOBJTYPE = "DataSharing.InvalidFdGpuSvIndexNwObjType";
}
