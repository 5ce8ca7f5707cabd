/*
 * Checks that TmsGeneralException collects typed items, that combine appends another exception's
 * items after its own, and that toString prints message, code and items; an exception built with a
 * message alone has code -1 and returns null for a missing index.
 */
package nz.co.k.tms.exception;

import static org.junit.Assert.*;

import org.junit.Test;

public class TmsGeneralExceptionTest {

	@Test
	public void collectsCombinesAndPrintsItems() {
		TmsGeneralException first = new TmsGeneralException("Load failed", 7);
		first.addApplicationException("Port missing");
		TmsGeneralException second = new TmsGeneralException("Second");
		second.addPropertyException("Not a number", "Timeout");
		second.addLogicException("Bad state", 3);
		first.combine(second);
		first.combine(new TmsGeneralException("Empty"));
		assertEquals(3, first.getExceptionItemCount());
		// Index 1 is the property item, because the application item added to first stays at 0 and
		// the logic item follows it.
		assertEquals(TmsGeneralException.PropertyType, first.getExceptionItemAt(1).getErrorType());
		assertEquals("Timeout", first.getExceptionItemAt(1).getFieldName());
		String text = first.toString();
		assertTrue(text.contains("Load failed"));
		assertTrue(text.contains("Exception Error Code : 7"));
		assertTrue(text.contains("Bad state"));
		assertEquals(-1, new TmsGeneralException("No items").getErrorCode());
		assertNull(new TmsGeneralException("No items").getExceptionItemAt(0));
	}
}
