// Served by LoadUrlActivity in place of a page's test.js.
