/*
 * Streams one URI in passes: each pass builds a request starting at loadPosition, opens the
 * counting upstream and, when the response headers give a metadata interval, wraps the source in a
 * metadata reader. It then initialises the extractor and reads while loadCondition is open. After
 * every progressIntervalBytes it closes the condition and posts the owner's progress callback, so
 * reading resumes only once the owner reopens it. The cancelled flag, written from another thread,
 * stops both loops.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * Loads a single progressive stream and feeds it through the owner's extractor.
 */
public final class ProgressiveDownloader {

  /**
   * Supplies the cache key, handler, progress interval and track outputs, and receives the parsed
   * stream metadata.
   */
  public final ProgressivePeriod owner;

  public final Uri uri;
  /**
   * Wraps the given source once; the same wrapper is reopened and closed on every pass of the
   * outer loop.
   */
  public final CountingDataSource upstream;
  public final EventBuilder extractor;
  public final ProgressivePeriod eventSink;
  public final ConditionFlag loadCondition;
  /**
   * Starts at 0; the extractor writes a new position into it when read returns 1, and the finally
   * block stores the extractor's position otherwise, so the next pass resumes there.
   */
  public final RangeOwner loadPosition;
  /**
   * Ensures that the seek to seekTimeUs happens only on the first pass, not after a reopen.
   */
  public boolean firstLoad;
  public long seekTimeUs;
  public SampleSink metadataTrack;
  public boolean metadataSeen;

  public volatile boolean cancelled;

  public RequestSpec dataSpec;

  public ProgressiveDownloader(
    ProgressivePeriod owner,
    Uri uri,
    DataSource dataSource,
    EventBuilder extractor,
    ProgressivePeriod eventSink,
    ConditionFlag loadCondition) {
    this.owner = owner;
    this.uri = uri;
    this.upstream = new CountingDataSource(dataSource);
    this.extractor = extractor;
    this.eventSink = eventSink;
    this.loadCondition = loadCondition;
    loadPosition = new RangeOwner(0);
    firstLoad = true;
    // Advances the shared id counter; the returned value is not kept here.
    LoadInfo.idSource.getAndIncrement();
    dataSpec = buildDataSpec(0L);
  }

  public final RequestSpec buildDataSpec(long position) {
    String mediaCacheKey = owner.customCacheKey;
    Checks.checkStateNotNull(uri, "The uri must be set.");
    // Each request starts at the given byte position and carries the owner's cache key and
    // metadata headers.
    return new RequestSpec(uri, 0L, 1, null, ProgressivePeriod.METADATA_HEADERS, position, -1L, mediaCacheKey, 6);
  }

  /**
   * Reads the stream until it ends or the load is cancelled.
   *
   * @throws IOException if opening or reading the stream fails.
   */
  public final void load() throws IOException {
    // 0 keeps reading; 1 means the extractor moved loadPosition and the source must be reopened
    int result = 0;
    while (result == 0 && !cancelled) {
      try {
        long position = loadPosition.position;

        dataSpec = buildDataSpec(position);
        long length = upstream.open(dataSpec);
        if (cancelled) {
          break;
        }

        if (length != -1L) {
          // Turns a known length into an absolute end, so position 1000 with 5000 bytes remaining
          // gives 6000; a length of -1 stays unknown and no task is posted.
          length += position;
          owner.handler.post(new PeriodTask(owner, (byte) 0));
        }
        owner.streamMetadata = StreamMetadata.parse(upstream.source.getResponseHeaders());
        CountingDataSource dataSource = upstream;
        StreamMetadata metadata = owner.streamMetadata;
        DataReader extractorInput;
        int interval;
        // An interval other than -1 means metadata is interleaved in the stream, so reads go
        // through MetadataDataSource and a dedicated metadata track is prepared.
        if (metadata != null && (interval = metadata.interval) != -1) {
          extractorInput = new MetadataDataSource(dataSource, interval, this);
          metadataTrack = owner.prepareTrackOutput(new FlagKey(0, true));
          metadataTrack.setFormat(ProgressivePeriod.METADATA_FORMAT);
        } else {
          extractorInput = dataSource;
        }

        extractor.init(extractorInput, uri, upstream.source.getResponseHeaders(), position, length, eventSink);
        // When stream metadata is present, seeking is turned off on the underlying extractor if it
        // supports seeking.
        if (owner.streamMetadata != null) {
          ContainerExtractor active = (ContainerExtractor) extractor.activeExtractor;
          if (active != null) {
            ContainerExtractor underlying = active.getUnderlying();
            if (underlying instanceof SeekableExtractor) {
              ((SeekableExtractor) underlying).seekingDisabled = true;
            }
          }
        }

        if (firstLoad) {
          ((ContainerExtractor) extractor.activeExtractor).seek(position, seekTimeUs);
          firstLoad = false;
        }

        while (result == 0 && !cancelled) {
          try {
            // Block until the owner opens the condition again
            synchronized (loadCondition) {
              while (!loadCondition.isOpen) {
                loadCondition.wait();
              }
            }
          } catch (InterruptedException e) {
            // Surfaces the interrupt as an IOException, matching what load declares.
            throw new InterruptedIOException();
          }
          result = ((ContainerExtractor) extractor.activeExtractor).read((InputReader) extractor.input, loadPosition);
          long currentPosition = extractor.getCurrentPosition();
          // With an interval of 1000 and position 0, reaching byte 1200 pauses reading; position
          // becomes 1200, so the next pause comes after byte 2200.
          if (currentPosition > owner.progressIntervalBytes + position) {
            loadCondition.close();
            owner.handler.post(owner.progressCallback);
            position = currentPosition;
          }
        }
      } finally {
        // A result of 1 is reset to 0 so the outer loop reopens at the position the extractor
        // chose; any other non-zero result ends the outer loop.
        if (result == 1) {
          result = 0;
        } else if (extractor.getCurrentPosition() != -1L) {
          loadPosition.position = extractor.getCurrentPosition();
        }
        if (upstream != null) {
          try {
            // Close errors are swallowed so they cannot replace an exception thrown from the try
            // block.
            upstream.close();
          } catch (IOException ignore) {
          }
        }
      }
    }
  }
}
