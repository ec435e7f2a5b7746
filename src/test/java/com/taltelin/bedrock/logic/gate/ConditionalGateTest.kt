/*
 * Tests ConditionalGate's rules. A decline condition outranks an accept condition. A value that
 * matches no accept condition is rejected as NotIncluded. A gate with only decline conditions
 * accepts every other value, even when acceptByDefault is false. A gate with no conditions falls
 * back to that default.
 */
package com.taltelin.bedrock.logic.gate

import org.junit.Assert.assertEquals
import org.junit.Test

class ConditionalGateTest {

    @Test
    fun declineConditionsComeBeforeAcceptConditions() {
        val gate = ConditionalGate<Int>().define {
            accept { it > 0 }
            decline { it > 10 }
        }

        // 11 meets both conditions, and decline wins. 5 meets only the accept condition. -1 meets
        // neither, and because accept conditions exist it is rejected as not included.
        assertEquals(GateResult.Rejected(RejectReason.ByCondition), gate.evaluate(11))
        assertEquals(GateResult.Accepted(AcceptReason.ByCondition), gate.evaluate(5))
        assertEquals(GateResult.Rejected(RejectReason.NotIncluded), gate.evaluate(-1))
    }

    @Test
    fun onlyDeclineConditionsMakeAnExclusionListAndNoConditionsTheDefault() {
        val exclusion = ConditionalGate<Int>(acceptByDefault = false).define { decline { it == 0 } }

        assertEquals(GateResult.Accepted(AcceptReason.NotExcluded), exclusion.evaluate(3))
        assertEquals(GateResult.Rejected(RejectReason.ByDefault), ConditionalGate<Int>(acceptByDefault = false).evaluate(3))
    }
}
