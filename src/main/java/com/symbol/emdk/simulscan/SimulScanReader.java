package com.symbol.emdk.simulscan;

import android.content.Context;
import android.util.Log;

import com.symbol.emdk.EMDKServiceConnection;
import com.symbol.emdk.emdkservice.simulscan.SvcSimulScanConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @deprecated
 * The SimulScanReader represents a reader device that is driven through the
 * EMDK service.
 *
 * <h4>Responsibilities</h4>
 *
 * <ul>
 * <li> Managing applet states
 *        <ul>
 *        <li> Enable/Disable the applet
 *        <li> Reading or aborting a read operation
 *        <li> Release all resources associated with the applet
 *        <li> Determine if the applet is enabled or is waiting for data
 *        </ul>
 * <li> Managing settings for the applet instance
 * <li> Manage the data (barcode) request listener
 * <li> Manage status and hardware event listener
 * </ul>
 * 
 */

@Deprecated
public class SimulScanReader
{
    public static final String TAG = "";
    public boolean isReleased = false;
    public SimulScanReaderInfo readerInfo;
    public Context context;
    public List<StatusListerner> statusListenerCallbacks = null;
    public SimulScanOnStatusCallbackInternal ssdcOnStatusCallBackInternal = null;
    public List<DataListerner> dataListenerCallbacks = null;
    public SimulScanOnDataCallbackInternal ssdcOnDataCallBackInternal = null;
    public EMDKServiceConnection emdkServiceConnection;

    /** @hide */
    public SimulScanReader(SimulScanReaderInfo readerInfo, Context context, EMDKServiceConnection emdkServiceConnection)
    {
        this.readerInfo = readerInfo;
        this.context = context;
        this.emdkServiceConnection = emdkServiceConnection;
        this.ssdcOnDataCallBackInternal = new SimulScanOnDataCallbackInternal(this, this.emdkServiceConnection);
        this.ssdcOnStatusCallBackInternal = new SimulScanOnStatusCallbackInternal(this);
    }

    /**
     * @deprecated
     * Returns a SimulScanReaderInfo object associated with this SimulScanReader instance
     * 
     * @return The SimulScanReaderInfo object associated with this SimulScanReader instance
     * @see com.symbol.emdk.simulscan.SimulScanReaderInfo
     */
     public SimulScanReaderInfo getReaderInfo()
     {
        return readerInfo;
     }

    /**
     * @deprecated
     * Determines if a read request is pending on the SimulScanReader instance
     * 
     * @return Returns true if a read is pending and false if not, if the reader
     * was released or if the service is not connected
     */
    public Boolean isReadPending()
    {
        Boolean bRet = false;
        if(isReleased == true)
            return false;

        String methodName = "";

        if (emdkServiceConnection.isServiceConnected())
        {
            try
            {

                bRet = emdkServiceConnection.getService().ssdcIsReadPending(readerInfo.readerIndex);
            }
            catch (Exception e)
            {
                Log.e(methodName, "" + e.getMessage());
            }

            return bRet;
        }
        else
        {
            Log.e(methodName, "");
            return false;
        }
    }


    /**
     * @deprecated
     * Enables the applet instance so it can decode data.
     * 
     * @throws SimulScanException Thrown if the applet instance cannot be enabled
     */
    public void enable() throws SimulScanException
    {
        int retCode = SimulScanResults.FAILURE.getValue();

        if(isReleased == true)
            throw new SimulScanException(SimulScanResults.INVALID_OBJECT);

        if (emdkServiceConnection.isServiceConnected())
        {
            try
            {
                retCode = emdkServiceConnection.getService().ssdcEnableDevice(readerInfo.readerIndex);
            }
            catch(Exception e)
            {
                String methodName = "" + e.getMessage();
                Log.e("", methodName);
                throw new SimulScanException(SimulScanResults.FAILURE);
            }

            if(SimulScanResults.SUCCESS.getValue() == retCode)
                return;
            else
            {
                SimulScanResults results = SimulScanResults.getSimulScanResult(retCode);
                throw new SimulScanException(results);
            }
        }
        else
        {
            SimulScanResults results = SimulScanResults.EMDK_NOT_OPENED;
            String methodName = "";
            throw new SimulScanException(results, methodName);
        }
    }


    /**
     * @deprecated
     * Disables the applet instance so it can not decode data.
     * 
     * @throws SimulScanException Thrown if the applet instance cannot be disabled
     */
    public void disable() throws SimulScanException
    {
        int retCode = SimulScanResults.FAILURE.getValue();

        if(isReleased == true)
            throw new SimulScanException(SimulScanResults.INVALID_OBJECT);

        if (emdkServiceConnection.isServiceConnected())
        {
            try
            {
                retCode = emdkServiceConnection.getService().ssdcDisable(readerInfo.readerIndex);
            }
            catch(Exception e)
            {
                String methodName = "" + e.getMessage();
                Log.e("", methodName);
                throw new SimulScanException(SimulScanResults.FAILURE);
            }

            if(SimulScanResults.SUCCESS.getValue() == retCode)
                return;
            else
            {
                SimulScanResults results = SimulScanResults.getSimulScanResult(retCode);
                throw new SimulScanException(results);
            }
        }
        else
        {
            SimulScanResults results = SimulScanResults.EMDK_NOT_OPENED;
            String methodName = "";
            throw new SimulScanException(results, methodName);
        }
    }


    /**
     * @deprecated
     * Verifies the applet instance state
     * 
     * @return Returns "true" if the applet is enabled and a "false" if it is
     * disabled, released or the service is not connected.
     */
    public boolean isEnabled()
    {
        if(isReleased == true)
            return false;

        Boolean bRet = false;

        if (emdkServiceConnection.isServiceConnected())
        {
            try
            {
                bRet = emdkServiceConnection.getService().ssdcIsEnabled(readerInfo.readerIndex);
            }
            catch (Exception e)
            {
                String methodName = "" + e.getMessage();
                Log.e("", methodName);
            }
        }

        return bRet;
    }


    /**
     * @deprecated
     * Returns the current active settings for the applet instance
     * 
     * @return This method returns the active settings for the developer
     * 
     * @throws SimulScanException Thrown if no applet configuration settings can be found
     */
    public SimulScanConfig getConfig() throws SimulScanException
    {
        String methodName = "";

        if(isReleased == true)
            throw new SimulScanException(SimulScanResults.INVALID_OBJECT);

        if (!emdkServiceConnection.isServiceConnected())
            throw new SimulScanException(SimulScanResults.EMDK_NOT_OPENED,
                "");

        SvcSimulScanConfig config = null;
        try
        {
            config = emdkServiceConnection.getService().ssdcGetConfig(readerInfo.readerIndex);
        }
        catch(Exception e)
        {
            Log.e(methodName, "" + e.getMessage());
            throw new SimulScanException(SimulScanResults.FAILURE);
        }

        if(config != null)
            return new SimulScanConfig(config);

        Log.e(methodName, "");
        throw new SimulScanException(SimulScanResults.FAILURE);
    }


    /**
     * @deprecated
     * Allows the developer to update the settings for the applet instance
     * 
     * @param config Represents the settings for this applet instance
     * 
     * @throws SimulScanException Thrown if the configuration settings are not valid or cannot be set
     */
    public void setConfig(SimulScanConfig config) throws SimulScanException
    {
        int retCode = SimulScanResults.FAILURE.getValue();
        String methodName = "";

        if(isReleased == true)
            throw new SimulScanException(SimulScanResults.INVALID_OBJECT);

        if (!emdkServiceConnection.isServiceConnected())
            throw new SimulScanException(SimulScanResults.EMDK_NOT_OPENED,
                    "");

        try
        {
            retCode = emdkServiceConnection.getService().ssdcSetConfig(readerInfo.readerIndex, config.getServiceConfig());
        }
        catch (Exception e)
        {
            Log.e(methodName, "" + e.getMessage());
            throw new SimulScanException(SimulScanResults.FAILURE);
        }

        if(SimulScanResults.SUCCESS.getValue() != retCode)
        {
            Log.e(methodName, "");
            SimulScanResults simulScandResult = SimulScanResults.getSimulScanResult(retCode);
            throw new SimulScanException(simulScandResult);
        }
    }


    /**
     * @deprecated
     * Submits a read request for this reader to the service. The decoded
     * data is delivered to the registered data listeners through onData().
     * 
     * @throws SimulScanException Thrown if the SimulScanReader instance is in an invalid state or cannot process the read request
     */
    public void read() throws SimulScanException
    {
        int retCode = SimulScanResults.FAILURE.getValue();

        if(isReleased == true)
            throw new SimulScanException(SimulScanResults.INVALID_OBJECT);

        if (emdkServiceConnection.isServiceConnected())
        {
            try
            {
                retCode = emdkServiceConnection.getService().ssdcReadDevice(readerInfo.readerIndex);
            }
            catch(Exception e)
            {
                String methodName = "" + e.getMessage();
                Log.e("", methodName);
                throw new SimulScanException(SimulScanResults.FAILURE);
            }

            if(SimulScanResults.SUCCESS.getValue() != retCode)
            {
                SimulScanResults results = SimulScanResults.getSimulScanResult(retCode);
                throw new SimulScanException(results);
            }
                return;
        }
        else
        {
            SimulScanResults results = SimulScanResults.EMDK_NOT_OPENED;
            String methodName = "";
            throw new SimulScanException(results, methodName);
        }
    }


    /**
     * @deprecated
     * Aborts a pending read request of this reader.
     * 
     * @throws SimulScanException Thrown if the SimulScanReader instance is in an invalid state or cannot process the cancel read request
     */
    public void cancelRead() throws SimulScanException
    {
        int retCode = SimulScanResults.FAILURE.getValue();

        if(isReleased == true)
            throw new SimulScanException(SimulScanResults.INVALID_OBJECT);

        if (emdkServiceConnection.isServiceConnected())
        {
            try
            {
                retCode = emdkServiceConnection.getService().ssdcCancelRead(readerInfo.readerIndex);
            }
            catch(Exception e)
            {
                String methodName = "" + e.getMessage();
                Log.e("", methodName);
                throw new SimulScanException(SimulScanResults.FAILURE);
            }

            if(SimulScanResults.SUCCESS.getValue() != retCode)
            {
                SimulScanResults results = SimulScanResults.getSimulScanResult(retCode);
                throw new SimulScanException(results);
            }
            return;
        }
        else
        {
            SimulScanResults results = SimulScanResults.EMDK_NOT_OPENED;
            String methodName = "";
            throw new SimulScanException(results, methodName);
        }
    }


    /**
     * @deprecated
     * Add the target developer listener to the list of listeners waiting for the
     * onData() method to be called
     * 
     * <p>The first listener added registers this reader for data notifications
     * with the service.
     * 
     * @param listerner The developer’s implementation of the
     * SimulScanReader.DataListerner callback object that is to be added to the
     * list if not already in it
     * 
     * @see com.symbol.emdk.simulscan.SimulScanReader.DataListerner
     */
    public void addDataListener(DataListerner listerner)
    {
        if(isReleased == true)
            return;

        String methodName = "";

        if(dataListenerCallbacks == null)
        {
            dataListenerCallbacks = new CopyOnWriteArrayList<DataListerner>();

            try
            {
                registerDataNotification();
            }
            catch(SimulScanException e)
            {
                methodName = "" + e.getMessage();
                Log.e("", methodName);
            }
        }

        if(dataListenerCallbacks.contains(listerner) == false)
            dataListenerCallbacks.add(listerner);
    }


    /**
     * @deprecated
     * Remove the target developer listener from the list of listeners waiting for 
     * the onData() method to be called
     * 
     * <p>When the last listener is removed, this reader is unregistered from
     * data notifications.
     * 
     * @param listerner The developer’s implementation of the
     * SimulScanReader.DataListerner callback object that is to be removed from
     * the list
     */
    public void removeDataListener(DataListerner listerner)
    {
        if(isReleased == true)
            return;

        if(dataListenerCallbacks == null)
            return;

        dataListenerCallbacks.remove(listerner);

        if(dataListenerCallbacks.size() == 0)
        {
               dataListenerCallbacks = null;
               unregisterDataNotification();
        }
    }


    /** @hide */
    private void registerDataNotification() throws SimulScanException
    {
        if(dataListenerCallbacks == null)
            return;

        int retCode = SimulScanResults.FAILURE.getValue();

        if (emdkServiceConnection.isServiceConnected())
        {

            try
            {
                retCode = emdkServiceConnection.getService().ssdcAddDataListener(readerInfo.readerIndex, ssdcOnDataCallBackInternal);
            }
            catch(Exception e)
            {
                String methodName = "" + e.getMessage();
                Log.e("", methodName);
                throw new SimulScanException(SimulScanResults.FAILURE);
            }

            if(retCode != SimulScanResults.SUCCESS.getValue())
            {
                SimulScanResults results = SimulScanResults.getSimulScanResult(retCode);
                throw new SimulScanException(results);

            }
            return;
        }
        else
        {
            SimulScanResults results = SimulScanResults.EMDK_NOT_OPENED;
            String methodName = "";
            throw new SimulScanException(results, methodName);
        }
    }


    /** @hide */
    private void unregisterDataNotification()
    {
        try
        {
            if (emdkServiceConnection.isServiceConnected())
            {
                emdkServiceConnection.getService().ssdcRemoveDataListener(readerInfo.readerIndex, ssdcOnDataCallBackInternal);
                return;
            }
        }
        catch(Exception e)
        {
            String methodName = "" + e.getMessage();
            Log.e("", methodName);
        }
    }


    /**
     * @deprecated
     * Add the target developer listener to the list of listeners waiting for the
     * onStatus() method to be called
     * 
     * <p>The first listener added registers this reader for status
     * notifications with the service.
     * 
     * @param listerner The developer’s implementation of the
     * SimulScanReader.StatusListerner callback object that is to be added to
     * the list if not already in it
     * 
     * @see com.symbol.emdk.simulscan.SimulScanReader.StatusListerner
     */
    public void addStatusListener(StatusListerner listerner)
    {
        if(isReleased == true)
            return;

        String methodName = "";

        if(statusListenerCallbacks == null)
        {
            statusListenerCallbacks = new CopyOnWriteArrayList<StatusListerner>();

            try
            {
                registerStatusNotification();
            }
            catch(SimulScanException e)
            {
                methodName = "" + e.getMessage();
                Log.e("", methodName);
            }
        }

        if(statusListenerCallbacks.contains(listerner) == false)
            statusListenerCallbacks.add(listerner);
    }

    /** @hide */
    private void registerStatusNotification() throws SimulScanException
    {
        if(statusListenerCallbacks == null)
            return;

        int retCode = SimulScanResults.FAILURE.getValue();

        if (emdkServiceConnection.isServiceConnected())
        {
            try
            {
                retCode = emdkServiceConnection.getService().ssdcAddStatusListener(readerInfo.readerIndex, ssdcOnStatusCallBackInternal);
            }
            catch(Exception e)
            {
                String methodName = "" + e.getMessage();
                Log.e("", methodName);
                throw new SimulScanException(SimulScanResults.FAILURE);
            }

            if(retCode != SimulScanResults.SUCCESS.getValue())
            {
                SimulScanResults results = SimulScanResults.getSimulScanResult(retCode);
                throw new SimulScanException(results);
            }
        }
        else
        {
            SimulScanResults results = SimulScanResults.EMDK_NOT_OPENED;
            String methodName = "";
            throw new SimulScanException(results, methodName);
        }
    }

    /** @hide */
    private void unregisterStatusNotification()
    {
        try
        {
            if (emdkServiceConnection.isServiceConnected())
            {
                emdkServiceConnection.getService().ssdcRemoveStatusListener(readerInfo.readerIndex, ssdcOnStatusCallBackInternal);
                return;
            }
        }
        catch(Exception e)
        {
            String methodName = "" + e.getMessage();
            Log.e("", methodName);
        }
    }


    /**
     * @deprecated
     * Remove the target developer listener from the list of listeners waiting for
     * the onStatus() method to be called
     * 
     * <p>When the last listener is removed, this reader is unregistered from
     * status notifications.
     * 
     * @param listerner The developer’s implementation of the
     * SimulScanReader.StatusListerner callback object that is to be removed
     * from the list
     */
    public void removeStatusListener(StatusListerner listerner)
    {
        if(isReleased == true)
            return;

        if(statusListenerCallbacks == null)
            return;

        statusListenerCallbacks.remove(listerner);

        if(statusListenerCallbacks.size() == 0)
        {
               statusListenerCallbacks = null;
               unregisterStatusNotification();
        }
    }


    /**
     * @deprecated
     * Releases any resources associated with this SimulScanReader Object
     * 
     */
    public void release()
    {
        if(isReleased == true)
            return;

        if (emdkServiceConnection.isServiceConnected())
        {
            try
            {
                emdkServiceConnection.getService().ssdcRelease(readerInfo.readerIndex);
            }
            catch(Exception e)
            {
                String methodName = "" + e.getMessage();
                Log.e("", methodName);
            }
        }

        isReleased = true;
        unregisterStatusNotification();

        if(statusListenerCallbacks != null)
        {
            statusListenerCallbacks.clear();
            statusListenerCallbacks = null;
        }

        unregisterDataNotification();

        if(dataListenerCallbacks != null)
        {
            dataListenerCallbacks.clear();
            dataListenerCallbacks = null;
        }
    }

    /**
     * @deprecated
     * Fetches a named template configuration file and applies it to the
     * configuration of the reader.
     * 
     * @param drive A string representing the physical drive on the barcode
     * scanning device
     * @param template A string representing the name of the configuration file
     * 
     * @throws SimulScanException Thrown if the template cannot be fetched or applied
     */
    public void fetchTemplate(String drive, String template) throws SimulScanException
    {
        int retCode = SimulScanResults.FAILURE.getValue();

        if(isReleased == true)
            throw new SimulScanException(SimulScanResults.INVALID_OBJECT);

        if (emdkServiceConnection.isServiceConnected())
        {
            try
            {
                retCode = emdkServiceConnection.getService().ssdcFetchTemplate(drive, template, readerInfo.readerIndex);
            }
            catch(Exception e)
            {
                String methodName = "" + e.getMessage();
                Log.e("", methodName);
                throw new SimulScanException(SimulScanResults.FAILURE);
            }

            if(retCode != SimulScanResults.SUCCESS.getValue())
                throw new SimulScanException(SimulScanResults.getSimulScanResult(retCode));
        }
        else
        {
            SimulScanResults results = SimulScanResults.EMDK_NOT_OPENED;
            String methodName = "";

            throw new SimulScanException(results, methodName);
        }
    }

    /**
     * @deprecated
     * Indicates the reception of SimulScanData from the SimulScan decoder
     * subsystem as a result of the initiation of a read
     */
    @Deprecated
    public interface DataListerner
    {
            /**
             * The onData() method is called on the listener object when data
             * requested by a read is delivered. The data is available in the
             * passed SimulScanData object
             * 
             * <p>To be notified when data is available, call 
             * addDataListener() and unregister for notifications by calling 
             * removeDataListener().
             *  
             * @param simulScanData Returns a SimulScanData object that contains the 
             * data of the read. Receiving a SimulScanData object does not guarantee
             * that the decode was successful; check that the results member variable
             * in SimulScanData is set to a SimulScanResults.SUCCESS.
             *  
             * @see com.symbol.emdk.simulscan.SimulScanReader#addDataListener
             * @see com.symbol.emdk.simulscan.SimulScanReader#removeDataListener
             */
        void onData(SimulScanData simulScanData);
    }

    /**
     * @deprecated
     * StatusListerner is the interface that indicates the reception of status
     * events from the SimulScan subsystem
     */
    @Deprecated
    public interface StatusListerner
    {
        /**
         * This method is called on the listener object when a status event described
         * by the SimulScanStatusData object occurs
         * 
         * @param simulScanStatusData Represents the status and hardware event to be communicated to the developer
         */
        void onStatus(SimulScanStatusData simulScanStatusData);
    }
}
