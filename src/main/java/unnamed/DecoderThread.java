/*
 * Named thread that keeps calling decode on its decoder until it returns false.
 */
package unnamed;

public final class DecoderThread extends Thread
{
    public final SimpleDecoder decoder;

    public DecoderThread(SimpleDecoder decoder)
    {
        super("ExoPlayer:SimpleDecoder");
        this.decoder = decoder;
    }

    @Override
    public final void run()
    {
        try
        {
            while (this.decoder.decode())
            {
            }
        }
        catch (InterruptedException e)
        {
            // An interrupt ends the loop and goes to the rethrow helper.
            Assertions.rethrow(e);
        }
    }
}
