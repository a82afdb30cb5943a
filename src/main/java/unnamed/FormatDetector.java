/*
 * Picks the best-matching ObjectReader for an input by asking each reader's factory to rate the
 * same buffered bytes. detect() walks the readers in array order and keeps the strongest rating
 * that reaches the minimal strength. It stops early once a rating reaches the optimal strength.
 * The outcome is packed into a DetectionResult that holds the input stream, the bytes already
 * buffered and the chosen reader, so a parser can later be created over the full input.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.format.MatchStrength;
import com.fasterxml.jackson.databind.ObjectReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FormatDetector {
   public final ObjectReader[] _readers;
   public final MatchStrength _optimalMatch;
   public final MatchStrength _minimalMatch;
   public final int _streamBufferSize;

   public FormatDetector(ObjectReader[] readers, MatchStrength optMatch, MatchStrength minMatch, int streamBufferSize) {
      this._readers = readers;
      this._optimalMatch = optMatch;
      this._minimalMatch = minMatch;
      this._streamBufferSize = streamBufferSize;
   }

   public final DetectionResult detect(Detector detector) throws IOException {
      ObjectReader bestMatch = null;
      MatchStrength bestMatchStrength = null;

      for (ObjectReader reader : this._readers) {
         // every reader inspects the input from its start
         detector.position = detector.start;
         // hasFormat reads through the Detector, advancing its position and end, so the reset
         // above keeps one reader's reads from shifting the next reader's view.
         MatchStrength strength = reader.getFactory().hasFormat(detector);
         // Ratings are compared by ordinal, and a later reader replaces the best only with a
         // strictly higher one, so ties go to the earlier reader. Example with minimal WEAK_MATCH
         // and optimal SOLID_MATCH: reader A rated WEAK_MATCH is taken, reader B rated SOLID_MATCH
         // replaces it, and the loop stops before any further reader is asked.
         if (strength != null && strength.ordinal() >= this._minimalMatch.ordinal() && (bestMatch == null || bestMatchStrength.ordinal() < strength.ordinal())) {
            bestMatch = reader;
            bestMatchStrength = strength;
            if (strength.ordinal() >= this._optimalMatch.ordinal()) {
               break;
            }
         }
      }

      // The length is end minus start, the bytes buffered during detection; reader stays null when
      // no rating reached the minimum.
      return new DetectionResult(detector.stream, detector.buffer, detector.start, detector.end - detector.start, bestMatch);
   }

   public final DetectionResult detectStream(InputStream in) throws IOException {
      // The buffer size is fixed at construction and bounds how many bytes detection can buffer
      // from the stream.
      return this.detect(new Detector(in, new byte[this._streamBufferSize]));
   }

   @Override
   public final String toString() {
      // Lists each reader's format name in array order, for example "[JSON, XML]"; with no readers
      // the result is "[]".
      StringBuilder sb = new StringBuilder("[");
      ObjectReader[] readers = this._readers;
      int len = readers.length;
      if (len > 0) {
         sb.append(readers[0].getFactory().getFormatName());
         for (int i = 1; i < len; i++) {
            sb.append(", ");
            sb.append(readers[i].getFactory().getFormatName());
         }
      }

      sb.append(']');
      return sb.toString();
   }

   public static final class DetectionResult {
      public final InputStream stream;
      public final byte[] buffer;
      public final int offset;
      public final int length;
      public final ObjectReader reader;

      public DetectionResult(InputStream stream, byte[] buffer, int offset, int len, ObjectReader bestMatch) {
         this.stream = stream;
         this.buffer = buffer;
         this.offset = offset;
         this.length = len;
         this.reader = bestMatch;
      }

      /**
       * Returns null when detection found no reader, so callers must check for null before
       * parsing.
       */
      public final JsonParser createParser() throws IOException {
         if (this.reader == null) {
            return null;
         } else {
            JsonFactory factory = this.reader.getFactory();
            InputStream in = this.stream;
            // Without a stream, the parser reads only the buffered range. With a stream, the
            // buffered range and the stream are passed to PrefixedInputStream, so the bytes
            // consumed during detection reach the parser as well.
            return in == null ? factory.createParser(this.buffer, this.offset, this.length) : factory.createParser(this.stream == null ? new ByteArrayInputStream(this.buffer, this.offset, this.length) : new PrefixedInputStream(null, this.stream, this.buffer, this.offset, this.length));
         }
      }
   }

   public final class Detector extends FormatInput.Buffered {
      public Detector(InputStream stream, byte[] buffer) {
         super(stream, buffer);
      }

      public Detector(byte[] buffer, int offset, int length) {
         super(buffer, offset, length);
      }
   }
}
