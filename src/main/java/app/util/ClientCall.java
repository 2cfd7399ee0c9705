/*
 * Abstract call contract whose optional hooks have fixed defaults: no method name, always ready,
 * Metadata.NONE as compressor, and no-op compression and encoding setters. Subclasses must supply
 * build, isCancelled, request, sendHeaders, sendMessage and start.
 */
package app.util;

import javax.annotation.Nullable;

public abstract class ClientCall<ReqT, RespT>
{
    public abstract MethodDescriptor<ReqT, RespT> build();
    
    @Nullable
    public String getMethodName()
    {
        return null;
    }
      
    public boolean isReady()
    {
        return true;
    }
      
    public Metadata getCompressor()
    {
        return Metadata.NONE; 
    }
      
    public abstract boolean isCancelled();
      
    public abstract void request(int numMessages); 
      
    public abstract void sendHeaders(TypedBundle headers); 
      
    public abstract void sendMessage(RespT message); 
      
    public void setMessageCompression(boolean enabled)
    {
        // default is no-op
    }
      
    public void setMessageEncoding(String encoding)
    {
        // default is no-op
    }
    
    public abstract void start(RpcStatus status, TypedBundle metadata); 
}
