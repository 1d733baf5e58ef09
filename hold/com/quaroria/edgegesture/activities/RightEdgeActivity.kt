package com.quaroria.edgegesture.activities

import com.quaroria.edgegesture.databinding.ActivityRightEdgeBinding

/**
 * Opened from the right-edge row of the manage gesture screen.
 */
class RightEdgeActivity : ViewBindingActivity<ActivityRightEdgeBinding>(ActivityRightEdgeBinding::inflate)
