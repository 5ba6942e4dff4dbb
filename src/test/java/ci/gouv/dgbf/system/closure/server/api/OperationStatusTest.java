/*
 * Checks that OperationStatus.getByName matches on the French name, so ARRETEE gives STOPPED. The
 * English constant name STOPPED throws IllegalArgumentException instead of being resolved.
 */
package ci.gouv.dgbf.system.closure.server.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class OperationStatusTest {

	@Test
	void getByNameFindsAStatusByItsFrenchNameAndThrowsOnAnUnknownOne() {
		assertEquals(OperationStatus.STOPPED, OperationStatus.getByName("ARRETEE"));
		assertThrows(IllegalArgumentException.class, () -> OperationStatus.getByName("STOPPED"));
	}
	
}
