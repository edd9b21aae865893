/*
 * One Function class that serves many small conversions, chosen by the kind fixed at construction.
 * Each apply call casts its input to the type that branch expects and returns one derived value.
 * The branches cover reflective creation of a Jackson PropertyNamingStrategy, reading annotation
 * values, finishing Guava builders, converting a Duration to numeric units, enum text, and
 * java.time values built from a TemporalAccessor or from deserializer arguments. An input of the
 * wrong type for the chosen kind fails with ClassCastException.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.datatype.jsr310.deser.InstantDeserializer;
import com.fasterxml.jackson.datatype.jsr310.util.DurationUnitConverter;
import com.github.victools.jsonschema.generator.CustomDefinition;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.openai.auth.AzureManagedIdentityTokenProvider;
import com.openai.auth.GcpIdTokenProvider;

import java.lang.annotation.Annotation;
import java.time.Duration;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAccessor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.function.Function;

import org.apache.commons.codec.language.DaitchMokotoffSoundex;

public final class JsonNamingMapper implements Function {
	  /**
	   * Kinds 0 to 28 have their own cases, and any other value, negative ones included, takes the
	   * reflective naming-strategy branch.
	   */
	  public final int kind;

	  public JsonNamingMapper(final int kind) {
	    this.kind = kind;
	  }

	  @Override
	  public final Object apply(final Object value) {
	    switch (this.kind) {
	      default:
	        // Here the value must be a Class with a public no-argument constructor, because
	        // getConstructor() only finds public ones.
	        Class strategyClass = (Class)value;
	        PropertyNamingStrategy strategy = null;

	        // Instantiation failures leave the strategy null.
	        try {
	          // A class that is not a PropertyNamingStrategy still throws ClassCastException here,
	          // because only reflective and security errors are caught.
	          strategy = (PropertyNamingStrategy)strategyClass.getConstructor().newInstance();
	        } catch (ReflectiveOperationException | SecurityException e) {
	        }

	        return strategy;
	      case 1:
	        return AzureManagedIdentityTokenProvider.a((Throwable)value);
	      case 2:
	        // Cases 2 and 3 finish a Guava builder and return an immutable set or list of whatever
	        // was added to it.
	        return ((ImmutableSet.Builder)value).build();
	      case 3:
	        return ((ImmutableList.Builder)value).build();
	      case 4:
	        return ((JsonValue)value).value();
	      case 5:
	        Character key = (Character)value;
	        HashMap rules = DaitchMokotoffSoundex.b;
	        return new ArrayList();
	      case 6:
	        // Cases 6 to 13 reduce a Duration to one number, and the java.time conversions
	        // truncate: a 90-second Duration gives 90000000000 nanos (6), 90000 millis (8), 90
	        // seconds (9), 1 minute (10), 0 hours (11) and 0 days (13).
	        return ((Duration)value).toNanos();
	      case 7:
	        return DurationUnitConverter.a((Duration)value);
	      case 8:
	        return ((Duration)value).toMillis();
	      case 9:
	        return ((Duration)value).getSeconds();
	      case 10:
	        return ((Duration)value).toMinutes();
	      case 11:
	        return ((Duration)value).toHours();
	      case 12:
	        return DurationUnitConverter.b((Duration)value);
	      case 13:
	        return ((Duration)value).toDays();
	      case 14:
	        // Case 14 returns toString, which an enum may override, while case 15 returns the
	        // declared constant name, so the two differ only when toString is overridden.
	        return ((Enum)value).toString();
	      case 15:
	        return ((Enum)value).name();
	      case 16:
	        return ((ModelItem)value).ref();
	      case 17:
	        return new CustomDefinition((ObjectNode)value, CustomDefinition.d, CustomDefinition.e);
	      case 18:
	        return GcpIdTokenProvider.a((Throwable)value);
	      case 19:
	        // Cases 19, 22 and 25 use the java.time from methods, which throw DateTimeException
	        // when the accessor lacks the needed fields; a LocalDate, for example, carries no zone
	        // or instant.
	        return ZonedDateTime.from((TemporalAccessor)value);
	      case 20:
	        return InstantDeserializer.d((InstantDeserializer.FromIntegerArguments)value);
	      case 21:
	        return InstantDeserializer.h((InstantDeserializer.FromDecimalArguments)value);
	      case 22:
	        return Instant.from((TemporalAccessor)value);
	      case 23:
	        return InstantDeserializer.f((InstantDeserializer.FromIntegerArguments)value);
	      case 24:
	        return InstantDeserializer.i((InstantDeserializer.FromDecimalArguments)value);
	      case 25:
	        return OffsetDateTime.from((TemporalAccessor)value);
	      case 26:
	        return InstantDeserializer.e((InstantDeserializer.FromIntegerArguments)value);
	      case 27:
	        return InstantDeserializer.c((InstantDeserializer.FromDecimalArguments)value);
	      case 28:
	        return ((JsonNaming)value).value();
	      case 0:
	        // Streams the meta-annotations on the given annotation's type; for an annotation type
	        // marked with @Retention and @Target, the stream holds those two.
	        return Arrays.stream(((Annotation)value).annotationType().getAnnotations());
	    }
	  }
	}
