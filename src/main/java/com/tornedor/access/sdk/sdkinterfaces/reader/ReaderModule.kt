package com.tornedor.access.sdk.sdkinterfaces.reader

import com.tornedor.access.sdk.model.reader.ExternalReaderInfo
import com.tornedor.access.sdk.sdkinterfaces.SDKCallback

/**
 * Reader module for performing reader-specific operations.
 */
interface ReaderModule {
    /**
     * Get reader information for a given reader ID.
     * 
     * @param readerId The ID of the reader to retrieve information for.
     * @param callback Callback to receive the reader information or error.
     * 
     * @see ExternalReaderInfo
     */
    fun getReader(readerId: String, callback: SDKCallback<ExternalReaderInfo>)

    /**
     * Update the name of a reader.
     * 
     * @param readerId The ID of the reader to rename.
     * @param readerName The new name for the reader.
     * @param callback Callback to receive success or error.
     */
    fun updateReaderName(readerId: String, readerName: String, callback: SDKCallback<Unit>)
}
